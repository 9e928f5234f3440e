/*
 * One payment channel entry read from JSON, holding display names, codes and image URLs. It orders
 * itself by sequenceNo, so a list of channels sorts directly.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class UserPreferencePaymentChannel() : Parcelable, Comparable<UserPreferencePaymentChannel> {

    @SerialName("sequenceNo")
    var sequenceNo: Int = 0
        /**
         * The private setter keeps the ordering key read-only outside this class.
         */
        private set

    @SerialName("name")
    val name: String = ""

    @SerialName("categoryCode")
    val categoryCode: String = ""

    @SerialName("groupCode")
    val groupCode: String = ""

    @SerialName("channelCode")
    val channelCode: String = ""

    @SerialName("iconUrl")
    val iconUrl: String = ""

    @SerialName("logoUrl")
    val logoUrl: String = ""

    /**
     * Returns the difference of the two sequence numbers. For example, 3 against 5 gives -2, so
     * the 3 sorts first. Equal numbers give 0, and a stable sort such as ArrayList.sort leaves
     * those entries in their incoming order.
     */
    override operator fun compareTo(another: UserPreferencePaymentChannel): Int {
        return sequenceNo - another.sequenceNo
    }
}
