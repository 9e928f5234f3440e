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
     * Only a single int marker goes into the parcel; paymentData, statusCode and message are not
     * written.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<GooglePayResult> {
        override fun createFromParcel(parcel: Parcel): GooglePayResult? {
            return parcel.run {
                // Reads back the one int written by writeToParcel, then returns an instance whose
                // fields keep their defaults.
                readInt()
                GooglePayResult()
            }
        }

        override fun newArray(size: Int): Array<GooglePayResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayResult> = ParcelCreator()
    }

}
