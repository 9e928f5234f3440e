/*
 * Defines an initialization request that adds no fields to BaseRequest, with a Parcelable bridge
 * and a static JSON parser. Parcelling writes and reads one marker int and rebuilds a default
 * instance.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import kotlinx.serialization.Serializable
import java.lang.reflect.InvocationTargetException

@Serializable
class SystemInitializationRequest : BaseRequest() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SystemInitializationRequest> = object : Parcelable.Creator<SystemInitializationRequest> {

            override fun createFromParcel(source: Parcel): SystemInitializationRequest = source.let {
                source.readInt()

                SystemInitializationRequest()
            }

            override fun newArray(size: Int): Array<SystemInitializationRequest?> = arrayOfNulls(size)
        }

        @JvmStatic
        @Throws(
                IllegalAccessException::class,
                InstantiationException::class,
                NoSuchMethodException::class,
                InvocationTargetException::class
        )
        // Null and empty input both become "{}", so parse() and parse(null) build a request from
        // an empty JSON object. @Throws declares these reflective exceptions as checked exceptions
        // for Java callers.
        fun parse(json: String? = "{}"): SystemInitializationRequest = JSONHelper.fromJson(
                if (json.isNullOrEmpty()) "{}" else json,
                SystemInitializationRequest::class.java
        )
    }
}
