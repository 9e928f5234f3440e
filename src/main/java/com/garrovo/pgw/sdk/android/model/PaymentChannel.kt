/*
 * A payment channel model whose JSON mapping the kotlinx serialization plugin generates from the
 * SerialName keys. sequenceNo and down can be set only inside the class. Parceling writes one int,
 * which CREATOR reads back before it returns a default-constructed channel.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentChannel() : Parcelable, Comparable<PaymentChannel> {

    @SerialName("sequenceNo")
    var sequenceNo: Int = 0
        @JvmName("getSequenceNo")get
        private set

    @SerialName("name")
    val name: String = ""
        @JvmName("getName") get

    @SerialName("currencyCodes")
    val currencyCodes: ArrayList<String> = arrayListOf()
        @JvmName("getCurrencyCodes") get

    @SerialName("iconUrl")
    val iconUrl: String = ""
        @JvmName("getIconUrl") get

    @SerialName("logoUrl")
    val logoUrl: String = ""
        @JvmName("getLogoUrl") get

    /**
     * Read from and written to the JSON key isDown.
     */
    @SerialName("isDown")
    var down: Boolean = false
        private set

    /**
     * The JSON key payment holds this context.
     */
    @SerialName("payment")
    val context: PaymentContext = PaymentContext()
        @JvmName("getContext")get

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Orders by ascending sequenceNo. Channels numbered 3 and 5 give 3 - 5 = -2, so 3 sorts first.
     */
    override fun compareTo(other: PaymentChannel): Int {
        return this.sequenceNo - other.sequenceNo
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentChannel> {
            override fun createFromParcel(parcel: Parcel): PaymentChannel {
                parcel.readInt()
                return PaymentChannel()
            }

            override fun newArray(size: Int): Array<PaymentChannel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
