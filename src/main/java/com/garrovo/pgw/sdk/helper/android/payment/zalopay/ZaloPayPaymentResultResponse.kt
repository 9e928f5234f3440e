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
     * The marker int and the inherited response fields, then result, data and fallbackData.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        super.writeToParcel(this, flags)
        writeParcelable(result, flags)
        writeString(data)
        writeString(fallbackData)
    }

    class ParcelCreator : Parcelable.Creator<ZaloPayPaymentResultResponse> {
        override fun createFromParcel(parcel: Parcel): ZaloPayPaymentResultResponse? {
            return parcel.run {
                // Reads back what writeToParcel wrote, so the order must match.
                readInt()
                ZaloPayPaymentResultResponse().apply {
                    responseCode = readString() ?: ""
                    responseDescription = readString() ?: ""
                    result = readParcelable(ZaloPayResult::class.java.classLoader)
                    data = readString() ?: ""
                    fallbackData = readString() ?: ""
                }
            }
        }

        override fun newArray(size: Int): Array<ZaloPayPaymentResultResponse?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZaloPayPaymentResultResponse> = ParcelCreator()
    }
}
