/*
 * Models a transaction result decoded from JSON, adding a payment token, extra details and a
 * display template to the base fields, each left at its empty default when absent. Parcelling
 * writes one marker int that CREATOR consumes before building a default instance.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.TransactionResultAdditionalInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class TransactionResultResponse : BaseTransactionResultResponse() {

    val paymentToken: String = ""

    /**
     * Decoding accepts either key, so a body using "extras" fills this same property.
     */
    @JsonNames("extras", "additionalInfo")
    val additionalInfo: TransactionResultAdditionalInfo = TransactionResultAdditionalInfo()

    val displayTemplate: String = ""

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionResultResponse> {
            override fun createFromParcel(parcel: Parcel): TransactionResultResponse {
                parcel.readInt()
                return TransactionResultResponse()
            }

            override fun newArray(size: Int): Array<TransactionResultResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
