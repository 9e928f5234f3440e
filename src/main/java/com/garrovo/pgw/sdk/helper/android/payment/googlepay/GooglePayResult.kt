package com.garrovo.pgw.sdk.helper.android.payment.googlepay

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.wallet.PaymentData

/**
 * The Google Payment result that is used to communicate between activities.
 */
class GooglePayResult : Parcelable {
    /**
     * The Google Pay payment data.
     */
    var paymentData: PaymentData? = null

    /**
     * The status code.
     */
    var statusCode: Int = -99

    /**
     * The status message.
     */
    var message: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A single int marker, then paymentData, statusCode and message.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        writeInt(1)
        writeParcelable(paymentData, p1)
        writeInt(statusCode)
        writeString(message)
    }

    class ParcelCreator : Parcelable.Creator<GooglePayResult> {
        override fun createFromParcel(parcel: Parcel): GooglePayResult? {
            return parcel.run {
                // Reads back what writeToParcel wrote, in the same order.
                readInt()
                GooglePayResult().apply {
                    paymentData = readParcelable(PaymentData::class.java.classLoader)
                    statusCode = readInt()
                    message = readString() ?: ""
                }
            }
        }

        override fun newArray(size: Int): Array<GooglePayResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayResult> = ParcelCreator()
    }

}
