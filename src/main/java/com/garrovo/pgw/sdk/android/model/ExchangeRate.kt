/*
 * Holds three pricing sections that the file-level serializers decode from the JSON keys mcp, dcc
 * and apmMcc, each defaulting to an empty instance when its key is absent. Parcelling writes a
 * single int, and createFromParcel reads it back and builds a default ExchangeRate, so decoded
 * sections do not survive a parcel round trip.
 */
@file:kotlinx.serialization.UseSerializers(
    MultipleCurrencyPricing.Serializer::class, DynamicCurrencyConversion.Serializer::class,
    AlternativePaymentMethodMultipleCurrencyConversion.Serializer::class
)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExchangeRate : Parcelable {

    @SerialName("mcp")
    val multipleCurrencyPricing: MultipleCurrencyPricing = MultipleCurrencyPricing()

    @SerialName("dcc")
    val dynamicCurrencyConversion: DynamicCurrencyConversion = DynamicCurrencyConversion()

    @SerialName("apmMcc")
    val alternativePaymentMethodMultipleCurrencyConversion
    : AlternativePaymentMethodMultipleCurrencyConversion = AlternativePaymentMethodMultipleCurrencyConversion()

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; the content is not parcelled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExchangeRate> {

            override fun createFromParcel(source: Parcel): ExchangeRate {
                // The marker is read so that the parcel position advances past exactly what
                // writeToParcel wrote.
                source.readInt()
                return ExchangeRate()
            }

            override fun newArray(size: Int): Array<ExchangeRate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
