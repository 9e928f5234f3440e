package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a FXRate.
 */
@Serializable
class FXRate : Parcelable, Comparable<FXRate> {

    @SerialName("sequenceNo")
    var sequenceNo: Int = 0
        /**
         * Other classes can read sequenceNo but cannot change it.
         */
        private set

    @SerialName("id")
    val id: String = ""

    @SerialName("name")
    val name: String = ""

    @SerialName("iconUrl")
    val iconUrl: String = ""

    /**
     * Get amount of the payment method.
     *
     * @return amount of the payment method
     */
    @SerialName("amount")
    val amount: String = ""

    /**
     * Get FX of the payment method.
     *
     * @return FX of the payment method
     */
    @SerialName("fx")
    var FX: Double = 0.0
        private set

    /**
     * Get currency code of the payment method.
     *
     * @return currency code of the payment method
     */
    @SerialName("currencyCode")
    val currencyCode: String = ""

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; the content is not parcelled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Orders rates ascending by sequenceNo. For example, sequenceNo 2 against 5 gives -3, so 2
     * sorts first, and equal numbers compare as 0.
     */
    override fun compareTo(other: FXRate): Int {
        return this.sequenceNo - other.sequenceNo
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FXRate> {

            override fun createFromParcel(source: Parcel): FXRate {
                // Consumes the marker. The returned rate has sequenceNo 0, FX 0.0 and empty
                // strings, so parcelled values are not restored.
                source.readInt()
                return FXRate()
            }

            override fun newArray(size: Int): Array<FXRate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
