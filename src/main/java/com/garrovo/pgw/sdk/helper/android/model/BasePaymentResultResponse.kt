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
        // The only thing written is one marker int. createFromParcel must read it back so that
        // reads and writes stay in step.
        parcel.writeInt(1)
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
            // Consumes the marker. The returned instance has empty responseCode and
            // responseDescription.
            parcel.readInt()
            return BasePaymentResultResponse()
        }

        override fun newArray(size: Int): Array<BasePaymentResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
