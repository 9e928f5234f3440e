package com.garrovo.pgw.sdk.helper.android.payment.zalopay

import android.os.Parcel
import android.os.Parcelable
import vn.zalopay.sdk.ZaloPayError

/**
 * The Zalo Pay result to communicate result between activities.
 */
class ZaloPayResult : Parcelable {

    /**
     * The transaction id.
     */
    var transactionId: String = ""

    /**
     * The Zalo Pay trans token.
     */
    @get:JvmName("getZPTransToken")
    var zpTransToken: String = ""

    /**
     * The app trans id.
     */
    var appTransId: String = ""

    /**
     * The Zalo Pay error.
     */
    var error: ZaloPayError? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a single int marker goes into the parcel; transactionId, zpTransToken, appTransId and
     * error are not written.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<ZaloPayResult> {
        override fun createFromParcel(parcel: Parcel): ZaloPayResult? {
            return parcel.run {
                // Reads back the one int written by writeToParcel, then returns an instance whose
                // fields keep their defaults.
                readInt()
                ZaloPayResult()
            }
        }

        override fun newArray(size: Int): Array<ZaloPayResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZaloPayResult> = ParcelCreator()
    }

}
