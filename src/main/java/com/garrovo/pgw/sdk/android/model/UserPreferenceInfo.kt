/*
 * Pairs a user's preference record with the payment channels offered to them, both read from JSON.
 * The init block sorts the channel list in place when an instance is built, using the channels'
 * own compareTo.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class UserPreferenceInfo() : Parcelable {

    @SerialName("preference")
    val preference: UserPreference = UserPreference()

    @SerialName("paymentChannels")
    val channels: ArrayList<UserPreferencePaymentChannel> = ArrayList()

    init {
        // Keep the channels ordered by their sequence number.
        channels.sort()
    }
}
