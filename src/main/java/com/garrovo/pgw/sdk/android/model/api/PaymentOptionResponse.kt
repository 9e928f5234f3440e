/*
 * Holds the payment-option reply decoded by kotlinx.serialization from a JSON object keyed by the
 * SerialName values, with each field falling back to an empty default when its key is absent. The
 * file-level UseSerializers line applies the listed custom serializers to MerchantInfo,
 * PaymentChannelCategory and ConfigurationInfo properties throughout this file. After the
 * properties are set, the channel list goes through prepareChannels. Parcelling carries only a
 * marker int, so a parcelled copy comes back with default values.
 */
@file:kotlinx.serialization.UseSerializers(
    MerchantInfo.MerchantInfoSerializer::class, PaymentChannelCategory.Serializer::class, ConfigurationInfo.Serializer::class
)

package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.ConfigurationInfo
import com.garrovo.pgw.sdk.android.model.MerchantInfo
import com.garrovo.pgw.sdk.android.model.PaymentChannelCategory
import com.garrovo.pgw.sdk.android.model.TransactionInfo
import com.garrovo.pgw.sdk.android.model.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.prepareChannels

@Serializable
class PaymentOptionResponse : BaseResponse() {

    @SerialName("paymentToken")
    val paymentToken: String = ""

    @SerialName("merchantDetails")
    val merchantInfo: MerchantInfo = MerchantInfo()

    @SerialName("userDetails")
    val userInfo: UserInfo = UserInfo()

    @SerialName("channelCategories")
    val channels: ArrayList<PaymentChannelCategory> = arrayListOf()

    @SerialName("transactionDetails")
    val transactionInfo: TransactionInfo = TransactionInfo()

    @SerialName("configuration")
    val configurationInfo: ConfigurationInfo = ConfigurationInfo()

    init {
        // Kotlin runs initializers and init blocks in source order, so this sees the channels list
        // assigned above.
        channels.prepareChannels()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionResponse> = object : Parcelable.Creator<PaymentOptionResponse> {

            override fun createFromParcel(source: Parcel): PaymentOptionResponse = source.let {
                // Reads back the single int that writeToParcel wrote, so the parcel's read
                // position matches what was written.
                source.readInt()

                PaymentOptionResponse()
            }

            override fun newArray(size: Int): Array<PaymentOptionResponse?> = arrayOfNulls(size)
        }
    }
}
