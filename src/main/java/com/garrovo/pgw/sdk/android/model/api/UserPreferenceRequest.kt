/*
 * Models a user-preference request that holds a payment token and can be built in code from a
 * token or parsed from JSON through JSONHelper. The public constructor delegates to the private
 * no-argument one and then copies a non-null token. The parcel creator also uses the private
 * constructor, so an unparcelled request holds the empty default token.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.Serializable

@Serializable
class UserPreferenceRequest private constructor() : BaseRequest() {

    var paymentToken: String? = ""
        private set

    init {
        if (paymentToken == null) {
            paymentToken = ""
        }
    }

    constructor(paymentToken: String?) : this() {
        // A null argument keeps the empty-string default, so UserPreferenceRequest(null) ends up
        // with paymentToken equal to "".
        paymentToken?.let { this.paymentToken = it }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPreferenceRequest> = Creator()

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun parse(json: String? = "{}"): UserPreferenceRequest =
            JSONHelper.fromJson(if (json.isNullOrEmpty()) "{}" else json, UserPreferenceRequest::class.java)
    }

    class Creator : Parcelable.Creator<UserPreferenceRequest> {
        override fun createFromParcel(parcel: Parcel): UserPreferenceRequest {
            parcel.readInt()
            return UserPreferenceRequest()
        }

        override fun newArray(size: Int): Array<UserPreferenceRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
