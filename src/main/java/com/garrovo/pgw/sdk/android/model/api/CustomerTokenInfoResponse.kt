/*
 * Models a response holding a payment token and a list of customer token entries, decoded with
 * kotlinx.serialization. The file-level UseSerializers makes every CustomerTokenInfo in the list
 * go through CustomerTokenInfo.Serializer. Both properties default to empty values, so a body
 * lacking either key still yields a usable object.
 */
@file:kotlinx.serialization.UseSerializers(CustomerTokenInfo.Serializer::class)

package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.CustomerTokenInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CustomerTokenInfoResponse : BaseResponse() {
    @SerialName("paymentToken")
    val paymentToken: String = ""

    /**
     * The JSON key is the singular customerToken, but its value is decoded as an array into this
     * list.
     */
    @SerialName("customerToken")
    val customerTokens: ArrayList<CustomerTokenInfo> = arrayListOf()

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeInt(1)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable machinery looks
         * it up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerTokenInfoResponse> = object : Parcelable.Creator<CustomerTokenInfoResponse> {
            override fun createFromParcel(parcel: Parcel): CustomerTokenInfoResponse {
                if (parcel.readInt() != 0)
                    return CustomerTokenInfoResponse()
                return CustomerTokenInfoResponse()
            }

            override fun newArray(size: Int): Array<CustomerTokenInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
