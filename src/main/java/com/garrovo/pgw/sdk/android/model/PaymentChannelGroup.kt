package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PaymentChannelGroup() : BasePaymentChannel(), Comparable<PaymentChannelGroup> {

    /**
     * One int marker, matched by the single readInt in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the order used by groups.sort() in PaymentChannelCategory: ascending sequenceNo. For
     * example, 1 comes before 4 because 1 - 4 = -3.
     */
    override fun compareTo(other: PaymentChannelGroup): Int {
        return this.sequenceNo - other.sequenceNo
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentChannelGroup> {
            override fun createFromParcel(parcel: Parcel): PaymentChannelGroup {
                parcel.readInt()
                return PaymentChannelGroup()
            }

            override fun newArray(size: Int): Array<PaymentChannelGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
