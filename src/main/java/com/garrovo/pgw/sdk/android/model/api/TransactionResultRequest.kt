/*
 * Builds a transaction-result request around a payment token and an optional payment whose data is
 * kept in step with that token. The serialized responseReturnUrl is recomputed on every read from
 * the payment code and token through UtilHelper. parse deserializes JSON with JSONHelper, copies
 * the token into the payment data, then fills card fields from the raw JSON. The Parcelable
 * support writes a single int marker, and reading it back yields an empty instance.
 */
@file:kotlinx.serialization.UseSerializers(PaymentRequest.Serializer::class)

package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.helper.UtilHelper
import com.garrovo.pgw.sdk.android.model.PaymentRequest
import com.garrovo.pgw.sdk.android.model.PaymentUIRequest
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONObject

@Serializable
class TransactionResultRequest private constructor() : BaseRequest() {

    @Suppress("MemberVisibilityCanBePrivate")
    var paymentToken: String? = ""
        internal set(value) {
            // A null assignment is stored as an empty string, so any value that was set reads back
            // non-null.
            field = value ?: ""
        }
    @Suppress("MemberVisibilityCanBePrivate")
    var payment: PaymentRequest? = null
        set(value) {
            field = value
            // The token is pushed into the payment data only when payment is assigned, so
            // assigning paymentToken afterwards does not update existing payment data.
            value?.data?.paymentToken = paymentToken
        }
    @Transient
    var paymentUI: PaymentUIRequest? = null
    /**
     * The getter overwrites the backing field on every read, so any stored value is replaced; it
     * is null when payment or its code is null.
     */
    @SerialName("responseReturnUrl")
    private var paymentResponseReturnUrl: String? = null
        get() {
            // Always derived from the current payment code and token.
            field = payment?.code?.let { UtilHelper.resolveReturnUrl(it, paymentToken ?: "") }
            return field
        }

    init {
        // Property initializers run first and already set "", so this branch does not fire during
        // normal construction.
        if (paymentToken == null) {
            paymentToken = ""
        }
    }

    constructor(paymentToken: String?): this() {
        // A null argument keeps the default token rather than replacing it.
        if (paymentToken != null) {
            this.paymentToken = paymentToken
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionResultRequest> {
            override fun createFromParcel(source: Parcel): TransactionResultRequest {
                source.readInt()
                return TransactionResultRequest()
            }

            override fun newArray(size: Int): Array<TransactionResultRequest?> {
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
        fun parse(json: String? = "{}"): TransactionResultRequest {
            // Null or empty input is parsed as "{}", giving a request with default fields.
            val j = if (json == null || json.isEmpty()) "{}" else json
            val request = JSONHelper.fromJson(j, TransactionResultRequest::class.java)
            // Copies the top-level token into the parsed payment data so both hold the same value.
            request.payment?.data?.paymentToken = request.paymentToken
            // Card fields are read directly from the raw JSON.
            try {
                // When payment.data exists, every card field is overwritten and missing keys fall
                // back to defaults; for example, {"payment":{"data":{"expiryMonth":12}}} gives
                // expiryMonth 12, expiryYear 0 and cardNo "". Nothing is assigned if
                // request.payment or its data is null.
                JSONObject(j).optJSONObject("payment")?.optJSONObject("data")?.let {
                    request.payment?.data?.cardNo = JSONHelper.optString(it, "cardNo", "")
                    request.payment?.data?.expiryMonth = it.optInt("expiryMonth", 0)
                    request.payment?.data?.expiryYear = it.optInt("expiryYear", 0)
                    request.payment?.data?.issuedMonth = it.optInt("issuedMonth", 0)
                    request.payment?.data?.issuedYear = it.optInt("issuedYear", 0)
                    request.payment?.data?.securityCode = JSONHelper.optString(it, "securityCode", "")
                    request.payment?.data?.pin = JSONHelper.optString(it, "pin", "")
                }
            } catch (e: Exception) {
            }
            // If reading the raw JSON throws, card fields assigned before the exception keep their
            // values and the request is still returned.
            return request
        }

    }
}
