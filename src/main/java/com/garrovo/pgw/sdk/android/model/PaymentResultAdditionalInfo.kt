/*
 * Holds extra payment result fields decoded by kotlinx.serialization. Each property is bound
 * through @SerialName to a JSON key with a different name. A property keeps its empty string,
 * false or 0 when that key is absent.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Only the (empty) primary constructor goes into a Parcel; the fields are carried by kotlinx.serialization.
@Serializable
@Parcelize
class PaymentResultAdditionalInfo : Parcelable {
    @SerialName("code")
    val responseCode: String = ""

    @SerialName("description")
    val responseDescription: String = ""

    /**
     * These three redirect settings have private setters, so code outside this class can only read
     * the decoded values.
     */
    @SerialName("redirectImmediately")
    var redirectImmediately: Boolean = false
        private set

    @SerialName("autoRedirect")
    var autoRedirect: Boolean = false
        private set

    @SerialName("autoRedirectTimer")
    var autoRedirectTimer: Int = 0
        private set

    @SerialName("frontendReturnUrl")
    val frontendReturnUrl: String = ""

    @SerialName("frontendReturnData")
    val frontendReturnData: String = ""

    @SerialName("frontendRedirectMethod")
    val frontendRedirectMethod: String = ""
}
