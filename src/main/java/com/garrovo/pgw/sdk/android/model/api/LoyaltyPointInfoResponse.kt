/*
 * Holds a loyalty-point lookup response decoded by kotlinx.serialization. The file-level
 * UseSerializers makes every LoyaltyPointReward in rewards use LoyaltyPointRewardSerializer. Every
 * field defaults to empty, so absent JSON keys leave empty strings or an empty list. Parceling
 * writes only one int, and the Creator reads it back and returns a default-constructed instance.
 */
@file:kotlinx.serialization.UseSerializers(LoyaltyPointReward.LoyaltyPointRewardSerializer::class)

package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.LoyaltyPointReward
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.prepareList

@Serializable
class LoyaltyPointInfoResponse : BaseResponse() {
    @SerialName("paymentToken") val paymentToken: String = ""
    @SerialName("providerID") val providerId: String = ""
    @SerialName("providerName") val providerName: String = ""
    @SerialName("providerType") val providerType: String = ""
    @SerialName("referenceID") val referenceId: String = ""
    @SerialName("terms") val terms: String = ""
    @SerialName("rewards") val rewards: ArrayList<LoyaltyPointReward> = arrayListOf()

    init {
        // Init blocks run after the property declarations above them, so rewards is already set
        // when prepareList is called.
        rewards.prepareList()
    }

override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    override fun describeContents():Int = 0

    class Creator : Parcelable.Creator<LoyaltyPointInfoResponse> {
        override fun createFromParcel(parcel:Parcel):LoyaltyPointInfoResponse {
            parcel.readInt()
            return LoyaltyPointInfoResponse()
        }
        override fun newArray(size:Int):Array<LoyaltyPointInfoResponse?> = Array(size) { null }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoyaltyPointInfoResponse> = Creator()
    }
}
