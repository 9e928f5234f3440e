package com.garrovo.pgw.sdk.helper.android.payment.zalopay

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.helper.android.model.BasePaymentResultResponse

/**
 * The Zalo Pay payment result response.
 */
class ZaloPayPaymentResultResponse : BasePaymentResultResponse(), Parcelable {

    /**
     * The result.
     */
    var result: ZaloPayResult? = null

    /**
     * The transaction result data.
     */
    var data: String = ""

    /**
     * The transaction result fallback data.
     */
    var fallbackData: String = ""

    /**
     * Only a single int marker goes into the parcel; result, data, fallbackData and the inherited
     * response fields are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<ZaloPayPaymentResultResponse> {
        override fun createFromParcel(parcel: Parcel): ZaloPayPaymentResultResponse? {
            return parcel.run {
                // Reads back the one int written by writeToParcel, so the order must match; the
                // returned instance holds default values.
                readInt()
                ZaloPayPaymentResultResponse()
            }
        }

        override fun newArray(size: Int): Array<ZaloPayPaymentResultResponse?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZaloPayPaymentResultResponse> = ParcelCreator()
    }
}
