/*
 * Makes a payment notification response, which has no fields of its own here, Parcelable by
 * writing one placeholder int and rebuilding a default instance from it.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PaymentNotificationResponse : BaseResponse() {

    /* **********************************************************************************************************
     * Other Methods
     * ********************************************************************************************************* */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Creator reads back exactly this one int, so writer and reader must change together.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<PaymentNotificationResponse> {

        override fun createFromParcel(source: Parcel): PaymentNotificationResponse {
            source.readInt()
            return PaymentNotificationResponse()
        }

        override fun newArray(size: Int): Array<PaymentNotificationResponse?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNotificationResponse> = Creator()
    }
}
