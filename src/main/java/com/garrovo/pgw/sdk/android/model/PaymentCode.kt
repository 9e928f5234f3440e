/*
 * Holds the channel, agent and agent-channel codes of a payment as non-null strings that default
 * to empty, under JSON keys of the same names. Both constructors copy only non-null arguments. A
 * copy restored from a parcel carries empty codes.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentCode private constructor() : Parcelable {
    @SerialName("channelCode")
    var channelCode = ""
        private set

    @SerialName("agentCode")
    var agentCode = ""
        private set

    @SerialName("agentChannelCode")
    var agentChannelCode = ""
        private set

    /**
     * A null channel code leaves channelCode at its empty default and does not fail.
     */
    internal constructor(channelCode: String?) : this() {
        if (channelCode != null) {
            this.channelCode = channelCode
        }
    }

    /**
     * Each null argument keeps its field empty, so PaymentCode("A", null, "B") yields an agentCode
     * of "".
     */
    constructor(channelCode: String?, agentCode: String?, agentChannelCode: String?) : this(channelCode) {
        if (channelCode != null) {
            this.channelCode = channelCode
        }
        if (agentCode != null) {
            this.agentCode = agentCode
        }
        if (agentChannelCode != null) {
            this.agentChannelCode = agentChannelCode
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the property values are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCode> = object : Parcelable.Creator<PaymentCode> {
            // The marker is read so the parcel position matches what writeToParcel wrote, and a
            // default instance is then returned.
            override fun createFromParcel(parcel: Parcel): PaymentCode {
                parcel.readInt()
                return PaymentCode()
            }

            override fun newArray(size: Int): Array<PaymentCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
