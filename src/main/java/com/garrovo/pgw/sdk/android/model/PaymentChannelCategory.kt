package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentChannelCategory() : BasePaymentChannel(), Comparable<PaymentChannelCategory> {

    @SerialName("groups")
    val groups: ArrayList<PaymentChannelGroup> = arrayListOf()
        @JvmName("getGroups") get

    /**
     * The sort uses PaymentChannelGroup.compareTo, so groups run from the lowest sequenceNo up.
     * The sort is stable, so equal numbers keep their list order.
     */
    init {
        // Keep the groups ordered by their sequence number
        groups.sort()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Same ascending sequenceNo rule as the groups inside it. sequenceNo is inherited from
     * BasePaymentChannel.
     */
    override fun compareTo(other: PaymentChannelCategory): Int {
        return this.sequenceNo - other.sequenceNo
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentChannelCategory> {
            override fun createFromParcel(parcel: Parcel): PaymentChannelCategory {
                parcel.readInt()
                return PaymentChannelCategory()
            }

            override fun newArray(size: Int): Array<PaymentChannelCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
