/*
 * Holds one custom data entry of a type and a data string, with a sequence number that sets its
 * sort order. The fields default to 0 and empty strings, and parcelling keeps only a marker.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentCustomData(): Parcelable, Comparable<PaymentCustomData?> {
    @SerialName("sequenceNo")
    var sequenceNo = 0
        private set

    @SerialName("type")
    val type: String = ""

    @SerialName("data")
    val data: String = ""

    /**
     * Returns the difference of the sequence numbers, so 2 against 5 gives -3 and sorts this entry
     * first. A null argument throws NullPointerException through the !! operator.
     */
    override fun compareTo(another: PaymentCustomData?): Int {
        return sequenceNo - another!!.sequenceNo
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the property values are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCustomData> = object : Parcelable.Creator<PaymentCustomData> {
            override fun createFromParcel(parcel: Parcel): PaymentCustomData {
                parcel.readInt()
                return PaymentCustomData()
            }

            override fun newArray(size: Int): Array<PaymentCustomData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
