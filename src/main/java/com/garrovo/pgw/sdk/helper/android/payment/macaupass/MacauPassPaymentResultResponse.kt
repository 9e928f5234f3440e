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
     * Only a single int marker goes into the parcel; payResult, data, fallbackData and the
     * inherited response fields are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<MacauPassPaymentResultResponse> {
        override fun createFromParcel(parcel: Parcel): MacauPassPaymentResultResponse? {
            return parcel.run {
                // Reads back the one int written by writeToParcel, so the order must match; the
                // returned instance holds default values.
                readInt()
                MacauPassPaymentResultResponse()
            }
        }

        override fun newArray(size: Int): Array<MacauPassPaymentResultResponse?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MacauPassPaymentResultResponse> = ParcelCreator()
    }
}
