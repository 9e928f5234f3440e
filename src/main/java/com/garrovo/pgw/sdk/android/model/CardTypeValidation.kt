package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Only the empty constructor is parcelled; the body properties are not written to the parcel.
@Serializable
@Parcelize
class CardTypeValidation(): Parcelable, Comparable<CardTypeValidation> {
    var sequenceNo: Int = 0
        private set
    val name: String = ""
    val prefixes: ArrayList<String> = ArrayList()
    val regex: String = ""
    val iconUrl: String = ""

    /**
     * Sorts ascending by sequenceNo: sequence 1 comes before 3 because 1 - 3 = -2, and equal
     * numbers compare as 0.
     */
    override fun compareTo(other: CardTypeValidation): Int {
        return this.sequenceNo - other.sequenceNo
    }
}
