/*
 * Describes one item line with code, name, quantity and price, serialized through
 * kotlinx.serialization and parceled on Android. quantity and price have private setters, but
 * nothing in the class assigns them, so code outside the class can only read them.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PaymentItemInfo : Parcelable {
    val code: String = ""
    val name: String = ""
    var quantity: Int = 0
        private set
    var price: Double = 0.0
        private set

    companion object {
        // Parcels carry no field data; a restored instance holds the defaults.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentItemInfo> = object : Parcelable.Creator<PaymentItemInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentItemInfo {
                parcel.readInt()
                return PaymentItemInfo()
            }
            override fun newArray(size: Int): Array<PaymentItemInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // Writes the one int that createFromParcel reads and discards.
            writeInt(1)
    }

}
