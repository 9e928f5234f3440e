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
     * A single int marker, then transactionId, zpTransToken, appTransId and the error's name.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) = with(parcel) {
        writeInt(1)
        writeString(transactionId)
        writeString(zpTransToken)
        writeString(appTransId)
        writeString(error?.name)
    }

    class ParcelCreator : Parcelable.Creator<ZaloPayResult> {
        override fun createFromParcel(parcel: Parcel): ZaloPayResult? {
            return parcel.run {
                // Reads back what writeToParcel wrote, in the same order.
                readInt()
                ZaloPayResult().apply {
                    transactionId = readString() ?: ""
                    zpTransToken = readString() ?: ""
                    appTransId = readString() ?: ""
                    error = readString()?.let { ZaloPayError.valueOf(it) }
                }
            }
        }

        override fun newArray(size: Int): Array<ZaloPayResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZaloPayResult> = ParcelCreator()
    }

}
