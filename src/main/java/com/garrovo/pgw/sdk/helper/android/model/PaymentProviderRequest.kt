package com.garrovo.pgw.sdk.helper.android.model

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

import com.garrovo.pgw.sdk.android.model.FXRate
import com.garrovo.pgw.sdk.android.model.PaymentProvider
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse

/**
 * Define the payment provider request info holder.
 *
 * @param activity The current application activity, required to launch the payment activity.
 */
class PaymentProviderRequest(val activity: Activity? = null) : Parcelable {
    /**
     * The payment provider object.
     */
    var paymentProvider: PaymentProvider? = null
    /**
     * The required transaction result response object.
     */
    var transactionResultResponse: TransactionResultResponse? = null
    /**
     * The optional FX rate object.
     */
    @get:JvmName("getFXRate") @set:JvmName("setFXRate")
    var fxRate: FXRate? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Payment provider request creator class holder to create payment provider request instance from parcelable.
     */
    companion object CREATOR : Parcelable.Creator<PaymentProviderRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentProviderRequest {
            // Nothing is read from the parcel. The returned request has a null activity,
            // paymentProvider, transactionResultResponse and fxRate.
            return PaymentProviderRequest()
        }

        override fun newArray(size: Int): Array<PaymentProviderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
