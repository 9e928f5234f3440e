/*
 * Holds extra strings for a transaction result, each defaulting to empty when its JSON key is
 * missing and named by @SerialName. Parceling carries only one int marker, so an instance rebuilt
 * from a parcel has all four fields empty.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransactionResultAdditionalInfo : Parcelable {
    /**
     * QR Data for raw QR
     */
    @SerialName("qrData")
    val QRData: String = ""

    /**
     * Barcode Data
     */
    @SerialName("barcodeData")
    val barcodeData: String = ""

    /**
     * Reference number
     */
    @SerialName("referenceNo")
    val referenceNo: String = ""

    /**
     * Payment expiry time
     */
    @SerialName("paymentExpiry")
    val paymentExpiry: String = ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionResultAdditionalInfo> =
            object : Parcelable.Creator<TransactionResultAdditionalInfo> {
                override fun createFromParcel(parcel: Parcel): TransactionResultAdditionalInfo {
                    // Consumes the marker written by writeToParcel, so the parcel position stays
                    // aligned for whatever is read next.
                    parcel.readInt()
                    return TransactionResultAdditionalInfo()
                }

                override fun newArray(size: Int): Array<TransactionResultAdditionalInfo?> {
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
