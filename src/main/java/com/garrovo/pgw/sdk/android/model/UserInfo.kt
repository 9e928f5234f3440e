/*
 * Serializable, parcelable holder for a user's address, read from the JSON key "address" and
 * defaulting to an empty UserAddress.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class UserInfo() : Parcelable {

    @SerialName("address")
    val userAddress: UserAddress = UserAddress()
}
