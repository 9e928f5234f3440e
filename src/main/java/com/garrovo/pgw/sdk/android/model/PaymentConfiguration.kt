/*
 * Carries a payment's immediate-payment and tokenizing flags plus an exchange rate read from JSON,
 * with every flag false by default. The setters are private and nothing in the class assigns them,
 * so any true value arrives through deserialization. Parcelling restores only a default instance.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentConfiguration() : Parcelable {
    @SerialName("immediatePayment")
    var immediatePayment = false
        private set

    @SerialName("tokenize")
    var tokenize = false
        private set

    @SerialName("tokenizeOnly")
    var tokenizeOnly = false
        private set

    @SerialName("customerTokenOnly")
    var customerTokenOnly = false
        private set

    /**
     * The exchange rate is read from and written to the JSON key "fx", not its property name.
     */
    @SerialName("fx")
    val exchangeRate: ExchangeRate = ExchangeRate()

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the property values are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfiguration> = object : Parcelable.Creator<PaymentConfiguration> {
            override fun createFromParcel(parcel: Parcel): PaymentConfiguration {
                parcel.readInt()
                return PaymentConfiguration()
            }

            override fun newArray(size: Int): Array<PaymentConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
