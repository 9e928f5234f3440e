/*
 * Pairs a billing and a shipping address under the JSON keys billing and shipping, and keeps both
 * filled. Each starts as a default address, the setters drop null, and init replaces any null with
 * a new default. Parceling carries only an int marker, so a rebuilt instance holds two default
 * addresses.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class representing the user's billing and shipping addresses.
 *
 * @property userBillingAddress [UserBillingAddress?] paymentAddress of user
 *
 * @property userShippingAddress The [UserShippingAddress?] deliveryAddress of user
 */
@Serializable
class UserAddress : Parcelable {
    // Null values are ignored by the setters
    @SerialName("billing")
    var userBillingAddress: UserBillingAddress? = UserBillingAddress()
        set(value) {
            // Example: userBillingAddress = null leaves the current address in place, but callers
            // still see a nullable type and must handle it.
            if (value != null) {
                field = value
            }
        }

    @SerialName("shipping")
    var userShippingAddress: UserShippingAddress? = UserShippingAddress()
        set(value) {
            if (value != null) {
                field = value
            }
        }

    init {
        // This assignment goes through the custom setter, which accepts it because the new value
        // is non-null.
        if (userBillingAddress == null) {
            userBillingAddress = UserBillingAddress()
        }
        if (userShippingAddress == null) {
            userShippingAddress = UserShippingAddress()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = object : Parcelable.Creator<UserAddress> {
            override fun createFromParcel(parcel: Parcel): UserAddress {
                parcel.readInt()
                return UserAddress()
            }

            override fun newArray(size: Int): Array<UserAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
