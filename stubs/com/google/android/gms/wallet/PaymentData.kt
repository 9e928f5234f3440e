// Stand-in for Play services' PaymentData (com.google.android.gms.wallet), which is not served:
// what the payment sheet returns, the Google Pay payment data JSON in h. It travels back in the
// sheet's result intent as parcel bytes.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable

class PaymentData(val h: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(h)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(source: Parcel): PaymentData = PaymentData(source.readString() ?: "")

            override fun newArray(size: Int): Array<PaymentData?> = arrayOfNulls(size)
        }
    }
}
