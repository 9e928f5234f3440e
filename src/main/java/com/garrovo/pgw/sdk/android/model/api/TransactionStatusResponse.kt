/*
 * Models the transaction-status reply, which carries a channel code, an invoice number and
 * additional info, each defaulting to an empty value. Parcelling writes a single int, and
 * createFromParcel reads it back and then returns a new default instance.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.TransactionStatusAdditionalInfo
import kotlinx.serialization.Serializable

@Serializable
class TransactionStatusResponse : BaseResponse() {

    val channelCode: String = ""

    val invoiceNo: String = ""

    val additionalInfo: TransactionStatusAdditionalInfo = TransactionStatusAdditionalInfo()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionStatusResponse> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionStatusResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionStatusResponse {
            // Consumes the int written by writeToParcel so the parcel position moves past it; its
            // value is never checked.
            parcel.readInt()
            return TransactionStatusResponse()
        }

        override fun newArray(size: Int): Array<TransactionStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
