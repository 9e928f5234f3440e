/*
 * Groups merchant, transaction and payment-result detail objects under the JSON keys
 * merchantDetails, transactionDetails and paymentResultDetails. The file-level UseSerializers
 * makes every MerchantAdditionalInfo property here go through MerchantAdditionalInfoSerializer.
 * Each nested object starts as a freshly constructed default, so a missing key still yields a
 * non-null value. Parceling writes and reads only one int, so unparceling returns an instance
 * built from those defaults.
 */
@file:kotlinx.serialization.UseSerializers(MerchantAdditionalInfo.MerchantAdditionalInfoSerializer::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransactionStatusAdditionalInfo : Parcelable {
    /**
     * merchantInfo additional information
     */
    @SerialName("merchantDetails")
    val merchantInfo: MerchantAdditionalInfo = MerchantAdditionalInfo()

    /**
     * transactionInfo additional information
     */
    @SerialName("transactionDetails")
    val transactionInfo: TransactionAdditionalInfo = TransactionAdditionalInfo()

    /**
     * resultInfo additional information
     */
    @SerialName("paymentResultDetails")
    val resultInfo: PaymentResultAdditionalInfo = PaymentResultAdditionalInfo()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionStatusAdditionalInfo> =
            object : Parcelable.Creator<TransactionStatusAdditionalInfo> {
                override fun createFromParcel(parcel: Parcel): TransactionStatusAdditionalInfo {
                    parcel.readInt()
                    return TransactionStatusAdditionalInfo()
                }

                override fun newArray(size: Int): Array<TransactionStatusAdditionalInfo?> {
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
