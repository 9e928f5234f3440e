/*
 * Models the user-preference reply, which holds a payment token and user info. Both default to
 * empty values, so missing keys still produce a usable object. Parcelling keeps only a marker int,
 * so an unparcelled instance holds these defaults.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.UserPreferenceInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserPreferenceResponse : BaseResponse() {

    val paymentToken: String = ""

    /**
     * The JSON key "user" maps to this property, so a payload with "user" fills info.
     */
    @SerialName("user")
    val info: UserPreferenceInfo = UserPreferenceInfo()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPreferenceResponse> = Creator()
    }

    class Creator : Parcelable.Creator<UserPreferenceResponse> {
        override fun createFromParcel(parcel: Parcel): UserPreferenceResponse {
            parcel.readInt()
            return UserPreferenceResponse()
        }

        override fun newArray(size: Int): Array<UserPreferenceResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
