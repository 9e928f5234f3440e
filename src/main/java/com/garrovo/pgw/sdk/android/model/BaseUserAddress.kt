/*
 * Sealed base for serializable, parcelable address models; seven nullable-typed fields start as
 * empty strings and are set through setters that skip null.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class BaseUserAddress() : Parcelable {
    // Setters ignore null values and keep the current one.
    var address1: String? = ""
        set(value) {
            // Example: setting address1 to "Unit 5" then to null leaves "Unit 5"; to clear a
            // field, assign an empty string instead.
            if (value != null) field = value
        }
    var address2: String? = ""
        set(value) {
            if (value != null) field = value
        }
    var address3: String? = ""
        set(value) {
            if (value != null) field = value
        }
    var city: String? = ""
        set(value) {
            if (value != null) field = value
        }
    var state: String? = ""
        set(value) {
            if (value != null) field = value
        }
    var postalCode: String? = ""
        set(value) {
            if (value != null) field = value
        }
    var countryCode: String? = ""
        set(value) {
            if (value != null) field = value
        }
}
