/*
 * Shared base for API responses: both fields decode from either JSON key spelling and default to
 * empty strings.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class BaseResponse : Parcelable {
    @JsonNames("respCode", "responseCode")
    val responseCode: String = ""

    @JsonNames("respDesc", "responseDescription")
    val responseDescription: String = ""
}
