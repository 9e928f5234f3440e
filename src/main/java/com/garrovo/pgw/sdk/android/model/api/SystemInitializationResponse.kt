/*
 * Defines a serializable response that carries a system initialization object, which starts out as
 * an empty SystemInitialization. Its Parcelable support writes only a single int marker, and
 * reading a parcel returns a new default instance.
 */
@file:kotlinx.serialization.UseSerializers(unnamed.SystemInitializationSerializer::class)

package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.model.SystemInitialization
import kotlinx.serialization.Serializable

@Serializable
class SystemInitializationResponse : BaseResponse() {

    val initialization: SystemInitialization = SystemInitialization()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant 1 is written, so no field values go into the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SystemInitializationResponse> =
            object : Parcelable.Creator<SystemInitializationResponse> {
                override fun createFromParcel(source: Parcel): SystemInitializationResponse {
                    // Consumes the marker written by writeToParcel so the parcel position stays in
                    // step, then discards it.
                    source.readInt()
                    return SystemInitializationResponse()
                }

                override fun newArray(size: Int): Array<SystemInitializationResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
