/*
 * Models an exchange-rate reply for kotlinx serialization: a payment token, a provider code, an
 * expiry value and a list of FX rates. It is also an Android Parcelable.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.FXRate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExchangeRateResponse : BaseResponse(), Parcelable {

    @SerialName("paymentToken")
    val paymentToken: String = ""

    @SerialName("providerCode")
    val providerCode: String = ""

    @SerialName("expire")
    var expire: Long = 0
        private set

    @SerialName("fxRates")
    val FXRates: java.util.ArrayList<FXRate> = java.util.ArrayList()

    init {
        // Sorts by FXRate's natural ordering, so FXRate must be Comparable. This runs every time
        // an instance is constructed.
        FXRates.sort()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1. createFromParcel reads that int and returns a new instance with
     * default values, so no field values cross the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRateResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ExchangeRateResponse> {
        override fun createFromParcel(parcel: Parcel): ExchangeRateResponse {
            parcel.readInt()
            return ExchangeRateResponse()
        }

        override fun newArray(size: Int): Array<ExchangeRateResponse?> = arrayOfNulls(size)
    }
}
