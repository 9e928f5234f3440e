package com.garrovo.pgw.sdk.helper.android.payment.deeplink

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.garrovo.pgw.sdk.helper.android.model.BasePaymentResultResponse

/**
 * Define the deep link payment result response holder.
 */
class DeepLinkPaymentResultResponse() : BasePaymentResultResponse(), Parcelable {
    /**
     * The payment token returned by the deep link callback, used for the transaction status inquiry.
     */
    var paymentToken = ""
        /**
         * The setters are internal, so only this module fills in responses and callers only read
         * them.
         */
        internal set

    /**
     * The data of the transaction result response.
     */
    var data = ""
        internal set

    /**
     * The fallback data of the transaction result response.
     */
    var fallbackData = ""
        internal set

    /**
     * The Intent returned by the opened application.
     */
    var intent: Intent = Intent()
        /**
         * handleLauncherResult puts an empty Intent here when the opened app returns no data.
         */
        internal set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker int and the inherited codes, then paymentToken, data, fallbackData and intent.
        super.writeToParcel(parcel, flags)
        parcel.writeString(paymentToken)
        parcel.writeString(data)
        parcel.writeString(fallbackData)
        parcel.writeParcelable(intent, flags)
    }

    /**
     * Parcelable creator to create the entry from parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeepLinkPaymentResultResponse> {
        override fun createFromParcel(parcel: Parcel): DeepLinkPaymentResultResponse {
            // Reads back what writeToParcel wrote, in the same order.
            parcel.readInt()
            return DeepLinkPaymentResultResponse().apply {
                responseCode = parcel.readString() ?: ""
                responseDescription = parcel.readString() ?: ""
                paymentToken = parcel.readString() ?: ""
                data = parcel.readString() ?: ""
                fallbackData = parcel.readString() ?: ""
                intent = parcel.readParcelable(Intent::class.java.classLoader) ?: Intent()
            }
        }

        override fun newArray(size: Int): Array<DeepLinkPaymentResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
