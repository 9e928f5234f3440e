/*
 * Builds the request for a transaction's status, either from a token or from JSON via parse. It is
 * Parcelable with a one-int parcel form that CREATOR reads back as a default request.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.Serializable

@Serializable
class TransactionStatusRequest private constructor() : BaseRequest() {
    var paymentToken: String? = ""
        private set
    var additionalInfo: Boolean = false

    init {
        // A decoded null token falls back to an empty one.
        if (paymentToken == null) paymentToken = ""
    }

    /**
     * A null argument keeps the empty token set by the field initializer.
     */
    constructor(paymentToken: String?) : this() {
        if (paymentToken!=null) this.paymentToken=paymentToken
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionStatusRequest> {
            override fun createFromParcel(parcel: Parcel): TransactionStatusRequest {
                parcel.readInt()
                return TransactionStatusRequest()
            }

            override fun newArray(size: Int): Array<TransactionStatusRequest?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Null or empty input is swapped for "{}", so parse(null), parse("") and parse() all yield
         * a request with an empty token and additionalInfo false.
         */
        fun parse(json: String? = "{}"): TransactionStatusRequest {
            return JSONHelper.fromJson(if (json.isNullOrEmpty()) "{}" else json, TransactionStatusRequest::class.java)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
