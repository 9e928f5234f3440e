/*
 * Makes a shipping address Parcelable: writeToParcel writes one marker int, and CREATOR reads that
 * int back and then builds a new empty instance, so no address fields travel through the parcel.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Shipping address
 */
@Serializable
class UserShippingAddress : BaseUserAddress() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserShippingAddress> = object : Parcelable.Creator<UserShippingAddress> {
            override fun createFromParcel(parcel: Parcel): UserShippingAddress {
                // Consumes the int written by writeToParcel so the parcel's read position stays in
                // step with what was written.
                parcel.readInt()
                return UserShippingAddress()
            }

            override fun newArray(size: Int): Array<UserShippingAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
