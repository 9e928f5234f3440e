package com.garrovo.pgw.sdk.helper.android.model

import android.os.Parcel
import android.os.Parcelable

open class BasePaymentResultResponse() : Parcelable {
    /**
     * The response code of the payment process.
     */
    var responseCode = ""

    /**
     * The description of the response code.
     */
    var responseDescription = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker int, then the codes. createFromParcel must read them back in this order so that
        // reads and writes stay in step.
        parcel.writeInt(1)
        parcel.writeString(responseCode)
        parcel.writeString(responseDescription)
    }

    /**
     * Final, so subclasses always report 0 content flags.
     */
    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable creator to create the entry from parcel.
     */
    companion object CREATOR : Parcelable.Creator<BasePaymentResultResponse> {
        override fun createFromParcel(parcel: Parcel): BasePaymentResultResponse {
            // Consumes the marker, then the codes.
            parcel.readInt()
            return BasePaymentResultResponse().apply {
                responseCode = parcel.readString() ?: ""
                responseDescription = parcel.readString() ?: ""
            }
        }

        override fun newArray(size: Int): Array<BasePaymentResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
