/*
 * Carries a Google Pay outcome: the inherited response code and description plus the token, FX
 * rate id and GooglePayResult. It moves between components as a Parcelable.
 */
package com.garrovo.pgw.sdk.helper.android.payment.googlepay

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.helper.android.model.BasePaymentResultResponse

class GooglePayPaymentResultResponse : BasePaymentResultResponse, Parcelable {
    var token: String = ""

    /**
     * Java callers see the getter as getFXRateId.
     */
    @get:JvmName("getFXRateId")
    var fxRateId: String = ""
    var googlePayResult: GooglePayResult = GooglePayResult()

    constructor()

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The marker int and the inherited codes, then the token, the FX rate id and the Google Pay
        // result. createFromParcel reads them back in this order; the two methods must stay paired.
        super.writeToParcel(dest, flags)
        dest.writeString(token)
        dest.writeString(fxRateId)
        dest.writeParcelable(googlePayResult, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayPaymentResultResponse> =
            object : Parcelable.Creator<GooglePayPaymentResultResponse> {
                override fun createFromParcel(`in`: Parcel): GooglePayPaymentResultResponse {
                    // Reads past the leading marker int; responseCode and responseDescription then
                    // follow as the inherited writeToParcel wrote them.
                    `in`.readInt()
                    return GooglePayPaymentResultResponse().apply {
                        responseCode = `in`.readString() ?: ""
                        responseDescription = `in`.readString() ?: ""
                        token = `in`.readString() ?: ""
                        fxRateId = `in`.readString() ?: ""
                        // A null string or parcelable falls back to an empty default, so the
                        // fields stay non-null.
                        googlePayResult = `in`.readParcelable(GooglePayResult::class.java.classLoader) ?: GooglePayResult()
                    }
                }

                // The array slots start as null, as Parcelable.Creator expects.
                override fun newArray(size: Int): Array<GooglePayPaymentResultResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
