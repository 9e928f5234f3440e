/*
 * Billing variant of BaseUserAddress, serialized through kotlinx and made Parcelable.
 * writeToParcel emits only an int marker, and createFromParcel consumes it and returns a new
 * default instance, so no inherited field values cross a parcel.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class UserBillingAddress: BaseUserAddress(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBillingAddress> = object : Parcelable.Creator<UserBillingAddress> {
            override fun createFromParcel(parcel: Parcel): UserBillingAddress {
                parcel.readInt()
                return UserBillingAddress()
            }

            override fun newArray(size: Int): Array<UserBillingAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

}
