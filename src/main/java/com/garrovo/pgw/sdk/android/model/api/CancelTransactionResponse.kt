/*
 * Adds no fields of its own to BaseTransactionResultResponse. It supplies only the Parcelable
 * creator, describeContents and writeToParcel.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class CancelTransactionResponse : BaseTransactionResultResponse() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelTransactionResponse> =

            object : Parcelable.Creator<CancelTransactionResponse> {
                override fun createFromParcel(parcel: Parcel): CancelTransactionResponse {
                    // Reads back the single marker int and returns a fresh instance. Nothing else
                    // is written to the parcel, so no inherited fields travel through it.
                    parcel.readInt()
                    return CancelTransactionResponse()
                }

                override fun newArray(size: Int): Array<CancelTransactionResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

}
