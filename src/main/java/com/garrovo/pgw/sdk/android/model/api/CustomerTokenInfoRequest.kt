/*
 * Wraps a payment token for a token-info API request, created directly from a token or from JSON
 * with parse, and passed as a Parcelable. The private setter lets only this class change the
 * token, and every construction path leaves it non-null, empty when absent.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CustomerTokenInfoRequest private constructor() : BaseRequest() {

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
     * Null input leaves the token at "". For example, CustomerTokenInfoRequest(null) and
     * CustomerTokenInfoRequest("") hold the same value.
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
         * Both null and "" are swapped for "{}", so JSONHelper.fromJson never receives an empty
         * string.
         */
        fun parse(json: String? = "{}"): CustomerTokenInfoRequest {
            return JSONHelper.fromJson(
                if (json.isNullOrEmpty()) "{}" else json,
                CustomerTokenInfoRequest::class.java
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerTokenInfoRequest> =

            object : Parcelable.Creator<CustomerTokenInfoRequest> {
                override fun createFromParcel(parcel: Parcel): CustomerTokenInfoRequest {
                    // Discards the marker int written by writeToParcel and uses the private
                    // constructor, so a parceled copy carries the empty token.
                    parcel.readInt()
                    return CustomerTokenInfoRequest()
                }

                override fun newArray(size: Int): Array<CustomerTokenInfoRequest?> {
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
