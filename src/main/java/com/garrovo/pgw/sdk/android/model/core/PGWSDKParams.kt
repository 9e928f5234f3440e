package com.garrovo.pgw.sdk.android.model.core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.garrovo.pgw.sdk.android.enums.APIEnvironment

import java.lang.ref.WeakReference

/**
 * PGWSDKParams is container for PGWSDK context, SDK parameters
 * context: Android context, kept as a weak reference
 * apiEnvironment: PGW environment input value {@link APIEnvironment}
 */
class PGWSDKParams(
    context: Context? = null,
    val apiEnvironment: APIEnvironment = APIEnvironment.Production,
) : Parcelable {
    val aPIEnvironment: APIEnvironment?
        get() = apiEnvironment
    /**
     * The context is held weakly, so get() can return null once the Android context is collected;
     * a null argument gives a null reference.
     */
    val context = context?.let { WeakReference(it) }

//All variables are accessible and can be modified.
//A null value is ignored.
    var clientId: String? = ""
        set(newValue) {
            // A null assignment keeps the previous value, so clientId never becomes null even
            // though its type allows it.
            if (newValue != null) {
                field = newValue
            }
        }

//A null value is ignored.
    var locale: String? = ""
        set(newValue) {
            if (newValue != null) {
                field = newValue
            }
        }

//default is false.
    var log: Boolean = false


    override fun describeContents(): Int {
        return 0
    }

    // Only the environment is written; the context and the other settings are not parcelled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiEnvironment.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PGWSDKParams> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PGWSDKParams> {
        override fun createFromParcel(`in`: Parcel): PGWSDKParams {
            // The rebuilt object has no context and default clientId, locale and log. The
            // parcelled name must match a constant, or valueOf throws.
            return PGWSDKParams(
                null,
                APIEnvironment.valueOf(`in`.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<PGWSDKParams?> {
            return arrayOfNulls(size)
        }
    }
}
