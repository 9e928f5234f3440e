/*
 * Holds payment-option details parsed from a JSON response, with the two file-level serializers
 * handling its validation and configuration fields. Every property has a default, so a missing key
 * yields an empty string, zero, an empty channel list or a default object. The channel list is
 * sorted at construction. Parceling carries only an int marker.
 */
@file:kotlinx.serialization.UseSerializers(CommonValidation.Serializer::class, ConfigurationInfo.Serializer::class)

package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.CommonValidation
import com.garrovo.pgw.sdk.android.model.ConfigurationInfo
import com.garrovo.pgw.sdk.android.model.PaymentChannel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parsed payment-options response data.
 */
@Serializable
class PaymentOptionDetailResponse : BaseResponse() {
    @SerialName("name") val name: String = ""
    @SerialName("categoryCode") val categoryCode: String = ""
    @SerialName("groupCode") val groupCode: String = ""
    @SerialName("iconUrl") val iconUrl: String = ""
    @SerialName("validation") val validation: CommonValidation = CommonValidation()
    @SerialName("channels") val channels: ArrayList<PaymentChannel> = ArrayList()
    @SerialName("totalChannel") val totalChannel: Int = 0
    @SerialName("configuration") val configurationInfo: ConfigurationInfo = ConfigurationInfo()

    init {
        // Sorts in place by PaymentChannel's natural order, which requires PaymentChannel to be
        // Comparable; an empty list stays as it is.
        channels.sort()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the marker 1 is written; createFromParcel reads it back and returns a default
        // instance.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentOptionDetailResponse> {
            override fun createFromParcel(source: Parcel): PaymentOptionDetailResponse {
                source.readInt()
                return PaymentOptionDetailResponse()
            }

            override fun newArray(size: Int): Array<PaymentOptionDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
