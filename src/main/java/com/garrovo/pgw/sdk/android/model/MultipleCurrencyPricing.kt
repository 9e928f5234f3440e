package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class MultipleCurrencyPricing() : BaseExchangeRate() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one int marker only. CREATOR.createFromParcel reads exactly one int back, so the
        // two must change together.
        parcel.writeInt(1)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MultipleCurrencyPricing> {
            override fun createFromParcel(parcel: Parcel): MultipleCurrencyPricing {
                parcel.readInt()
                return MultipleCurrencyPricing()
            }

            override fun newArray(size: Int): Array<MultipleCurrencyPricing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
