/*
 * Holds a transaction's extra details, filled from JSON by kotlinx.serialization and exposed to
 * callers as read-only properties, where some JSON keys differ from the property names. A key
 * missing from the input leaves that property at its default: an empty string, zero or an empty
 * list. Parcelling carries no field data. writeToParcel writes one int and CREATOR reads that int,
 * so the two must stay in step.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransactionAdditionalInfo constructor() : BaseTransactionInfo() {
    companion object {
        // Only a marker value is parcelled, so a default instance is restored.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionAdditionalInfo> {
            override fun createFromParcel(source: Parcel): TransactionAdditionalInfo {
                // Reads the marker int so the parcel position moves past exactly what
                // writeToParcel wrote.
                source.readInt()
                return TransactionAdditionalInfo()
            }

            override fun newArray(size: Int): Array<TransactionAdditionalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerialName("dateTime")
    val dateTime: String = ""

    @SerialName("agentCode")
    val agentCode: String = ""

    @SerialName("channelCode")
    val channelCode: String = ""

    @SerialName("data")
    val data: String = ""

    @SerialName("interestType")
    val interestType: String = ""

    @SerialName("interestRate")
    var interestRate: Double = 0.0
        /**
         * Only this class or its generated deserializer can assign this, so callers can only read
         * it.
         */
        private set

    /**
     * Decoded from the "monthlyPayment" key, not from a key named after the property.
     */
    @SerialName("monthlyPayment")
    var monthlyAmount: Double = 0.0
        private set

    @SerialName("installmentPeriod")
    var installmentPeriod: Int = 0
        private set

    @SerialName("remainderChargeAmount")
    var remainderChargeAmount: Double = 0.0
        private set

    @SerialName("remainderChargeMode")
    val remainderChargeMode: String = ""

    @SerialName("ippAdditionalInfo")
    val installmentPlanAdditionalInfo: String = ""

    @SerialName("loyaltyPoints")
    val loyaltyPoints: ArrayList<LoyaltyPoint> = ArrayList()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // If more data is written here, CREATOR.createFromParcel must read it back in the same
        // order.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0
}
