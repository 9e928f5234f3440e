/*
 * Holds recurring settings, payment items and an FX-rate display flag decoded by
 * kotlinx.serialization. The file-level annotation makes every RecurringInfo property in this file
 * use unnamed.RecurringInfoSerializer. Parcelling writes and reads back a single marker int.
 */
@file:kotlinx.serialization.UseSerializers(unnamed.RecurringInfoSerializer::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransactionInfo : BaseTransactionInfo() {
    companion object {
        // Only a marker value is parcelled, so a default instance is restored.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionInfo> {
            override fun createFromParcel(source: Parcel): TransactionInfo {
                // Reads the marker from writeToParcel so the parcel position stays aligned.
                source.readInt()
                return TransactionInfo()
            }

            override fun newArray(size: Int): Array<TransactionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerialName("recurring")
    val recurring: RecurringInfo = RecurringInfo()

    @SerialName("paymentItems")
    val paymentItemInfos: ArrayList<PaymentItemInfo> = ArrayList()

    /**
     * Read from the "showFxRate" key, and stays false when that key is absent. The private setter
     * leaves it read-only for callers.
     */
    @SerialName("showFxRate")
    var showFXRate: Boolean = false
        private set

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0
}
