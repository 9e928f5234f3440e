@file:kotlinx.serialization.UseSerializers(LoyaltyPointReward.LoyaltyPointRewardSerializer::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The opt-in is needed for JsonNames below, which lets decoding accept either "providerID" or
 * "providerId" as the key.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class LoyaltyPoint() : Parcelable {

    /**
     * Provider ID
     */
    @JsonNames("providerID", "providerId")
    var providerId: String? = ""
        set(value) {
            // A null is stored as "", so the getter never returns null even though the type is
            // nullable.
            field = value ?: ""
        }

    /**
     * Customer's loyalty account no
     */
    var accountNo: String? = ""
        set(value) {
            field = value ?: ""
        }

    /**
     * Customer's loyalty service authorisation data
     */
    var accountAuthData: String? = ""
        set(value) {
            field = value ?: ""
        }

    /**
     * Redemption amount
     */
    var redeemAmount: Double = 0.0

    /**
     * List of loyalty rewards
     */
    var rewards: ArrayList<LoyaltyPointReward> = ArrayList()

    /**
     * Payment scheme
     */
    val paymentScheme: String = ""

    init {
        if (providerId == null) providerId = ""
        if (accountNo == null) accountNo = ""
        if (accountAuthData == null) accountAuthData = ""
        // Sorts by the natural ordering of LoyaltyPointReward. This runs only at construction, so
        // rewards set later are not re-sorted.
        rewards.sort()
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only a marker int. createFromParcel must read exactly this one int to keep the
        // parcel aligned.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPoint> = object : Parcelable.Creator<LoyaltyPoint> {
            override fun createFromParcel(parcelIn: Parcel): LoyaltyPoint {
                // Consumes the marker int. The returned instance holds the default field values.
                parcelIn.readInt()

                return LoyaltyPoint()
            }

            override fun newArray(size: Int): Array<LoyaltyPoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
