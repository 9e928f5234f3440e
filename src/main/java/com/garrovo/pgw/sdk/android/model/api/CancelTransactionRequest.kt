/*
 * Holds a payment token for an API request, built from a token or from JSON through parse, and
 * sent between Android components as a Parcelable. The field default, the init check and the
 * secondary constructor all keep the token as an empty string rather than null.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CancelTransactionRequest private constructor() : BaseRequest() {

    @SerialName("paymentToken")
    var paymentToken: String? = ""
        private set

    init {
        // A null token coming from JSON falls back to an empty string.
        if (paymentToken == null) {
            paymentToken = ""
        }
    }

    /**
     * A null argument keeps the empty default, so CancelTransactionRequest(null).paymentToken is
     * "".
     */
    constructor(paymentToken: String?) : this() {
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }

    companion object {
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Null or empty input becomes "{}" before JSONHelper.fromJson runs, so parse(null) and
         * parse("") both parse an empty object.
         */
        fun parse(json: String? = "{}"): CancelTransactionRequest {
            return JSONHelper.fromJson(
                if (json.isNullOrEmpty()) "{}" else json,
                CancelTransactionRequest::class.java
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CancelTransactionRequest> =

            object : Parcelable.Creator<CancelTransactionRequest> {
                override fun createFromParcel(parcel: Parcel): CancelTransactionRequest {
                    // Reads the single marker int that writeToParcel writes. The token is not in
                    // the parcel, so the result holds the empty default.
                    parcel.readInt()
                    return CancelTransactionRequest()
                }

                override fun newArray(size: Int): Array<CancelTransactionRequest?> {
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
