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
        // Only a marker int is written. paymentToken, data, fallbackData, intent and the inherited
        // codes are not part of the parcel.
        parcel.writeInt(1)
    }

    /**
     * Parcelable creator to create the entry from parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeepLinkPaymentResultResponse> {
        override fun createFromParcel(parcel: Parcel): DeepLinkPaymentResultResponse {
            // Consumes the marker. The new instance has default values in every field.
            parcel.readInt()
            return DeepLinkPaymentResultResponse()
        }

        override fun newArray(size: Int): Array<DeepLinkPaymentResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
