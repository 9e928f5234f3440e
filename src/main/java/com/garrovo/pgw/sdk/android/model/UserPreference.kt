/*
 * Serializable, parcelable record of a user's contact and regional settings. Each field reads from
 * the JSON key named in its SerialName and defaults to an empty string when the key is absent. The
 * mobile number and its prefix are kept as two separate keys.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class UserPreference() : Parcelable {

    @SerialName("name")
    val name: String = ""

    @SerialName("email")
    val email: String = ""

    @SerialName("mobileNo")
    val mobileNo: String = ""

    @SerialName("mobileNoPrefix")
    val mobileNoPrefix: String = ""

    @SerialName("locale")
    val locale: String = ""

    @SerialName("currencyCode")
    val currencyCode: String = ""

    @SerialName("countryCode")
    val countryCode: String = ""
}
