package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Only the empty constructor is parcelled; the body properties are not written to the parcel.
@Serializable
@Parcelize
class CardNoValidation(): Parcelable {
    val prefixes: ArrayList<String> = ArrayList()
    val regex: String = ""
    /**
     * Only the class itself can change this; it stays false unless decoding supplies a value.
     */
    var luhn: Boolean = false
        private set
}
