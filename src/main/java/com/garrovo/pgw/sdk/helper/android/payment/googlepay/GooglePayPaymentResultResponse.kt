package com.garrovo.pgw.sdk.helper.android.payment.googlepay

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.helper.android.model.BasePaymentResultResponse

class GooglePayPaymentResultResponse : BasePaymentResultResponse, Parcelable {
    var token: String = ""

    @get:JvmName("getFXRateId")
    var fxRateId: String = ""
    var googlePayResult: GooglePayResult = GooglePayResult()

    constructor()

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only a single int is written, and createFromParcel reads it back and returns a response
        // with default field values. The two methods must stay paired.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayPaymentResultResponse> =
            object : Parcelable.Creator<GooglePayPaymentResultResponse> {
                override fun createFromParcel(`in`: Parcel): GooglePayPaymentResultResponse {
                    `in`.readInt()
                    return GooglePayPaymentResultResponse()
                }

                override fun newArray(size: Int): Array<GooglePayPaymentResultResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
