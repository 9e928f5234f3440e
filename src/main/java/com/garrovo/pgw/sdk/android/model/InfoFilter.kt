package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The token type is nullable, but every assignment through its setter stores a non-null value.
 */
@Serializable
class InfoFilter : Parcelable {

    /**
     * Get the token of the filter secured bank account
     * @return token
     */
    @SerialName("token")
    var token: String? = ""
        set(value) {
            // A null token is stored as an empty string
            field = value ?: ""
        }

    init {
        if (token == null) {
            token = ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; the content is not parcelled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoFilter> {

            override fun createFromParcel(source: Parcel): InfoFilter {
                // Consumes the marker. The token is not restored and reads as an empty string
                // after a parcel round trip.
                source.readInt()
                return InfoFilter()
            }

            override fun newArray(size: Int): Array<InfoFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
