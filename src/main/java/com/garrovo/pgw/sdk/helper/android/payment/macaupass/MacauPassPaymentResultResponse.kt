package com.garrovo.pgw.sdk.helper.android.payment.macaupass

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.helper.android.model.BasePaymentResultResponse
import com.macau.pay.sdk.base.PayResult

/**
 * The MacauPass payment result response.
 */
class MacauPassPaymentResultResponse : BasePaymentResultResponse(), Parcelable {

    /**
     * The third party SDK custom Payment Result object.
     */
    var payResult: PayResult? = null

    /**
     * The transaction result data.
     */
    var data: String = ""

    /**
     * The transaction result fallback data.
     */
    var fallbackData: String = ""

    /**
     * The marker int and the inherited response fields, then the pay result's status, data and
     * fallbackData.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        super.writeToParcel(this, flags)
        writeString(payResult?.resultStatus)
        writeString(data)
        writeString(fallbackData)
    }

    class ParcelCreator : Parcelable.Creator<MacauPassPaymentResultResponse> {
        override fun createFromParcel(parcel: Parcel): MacauPassPaymentResultResponse? {
            return parcel.run {
                // Reads back what writeToParcel wrote, so the order must match.
                readInt()
                MacauPassPaymentResultResponse().apply {
                    responseCode = readString() ?: ""
                    responseDescription = readString() ?: ""
                    payResult = readString()?.let { PayResult(it) }
                    data = readString() ?: ""
                    fallbackData = readString() ?: ""
                }
            }
        }

        override fun newArray(size: Int): Array<MacauPassPaymentResultResponse?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MacauPassPaymentResultResponse> = ParcelCreator()
    }
}
