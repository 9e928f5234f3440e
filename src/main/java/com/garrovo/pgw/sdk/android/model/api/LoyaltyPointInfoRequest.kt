/*
 * Builds the loyalty-point info request. The paymentToken, provider ID and reference ID go into
 * the JSON, while the card number and expiry stay out of it and only feed the securePayToken.
 * parse decodes the JSON through JSONHelper, then reads the card fields from the same text with
 * JSONObject. At serialization, the securePayToken getter passes the card data to the secure-pay
 * SDK.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.securepay.Payload
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonNames
import org.json.JSONObject

@Serializable
class LoyaltyPointInfoRequest private constructor() : BaseRequest(), Parcelable {

    @SerialName("paymentToken")
    var paymentToken: String? = ""
        private set

    @SerialName("providerID")
    @JsonNames("providerID", "providerId")
    var providerId: String? = ""
        set(value) {
            // Null is stored as "", so reads return "" instead of null even though the type is
            // nullable.
            field = value ?: ""
        }

    @SerialName("referenceID")
    @JsonNames("referenceID", "referenceId")
    var referenceId: String? = ""
        set(value) {
            field = value ?: ""
        }

    /**
     * Transient means the serializer neither reads nor writes this field; parse fills it from the
     * raw JSON instead.
     */
    @Transient
    var cardNo: String? = ""
        set(value) {
            field = value ?: ""
        }

    @Transient
    var expiryMonth: Int = 0

    @Transient
    var expiryYear: Int = 0

    // Recomputed from the card data each time the request is serialized
    @SerialName("securePayToken")
    private var securePayToken: String = ""
        get() {
            try {
                val payload = Payload()
                payload.cardNo = cardNo ?: ""
                payload.expiryMonth = expiryMonth
                payload.expiryYear = expiryYear
                payload.paymentToken = paymentToken ?: ""
                // The token comes from the PGWSDK singleton's secure-pay SDK. Any exception,
                // including one from getInstance, leaves the token as "" instead of propagating.
                field = PGWSDK.getInstance().securePaySDK.token(payload)
            } catch (e: Exception) {
                field = ""
            }
            return field
        }

    init {
        if (paymentToken == null) paymentToken = ""
        if (providerId == null) providerId = ""
        if (referenceId == null) referenceId = ""
        if (cardNo == null) cardNo = ""
    }

    /**
     * A null argument keeps the "" default.
     */
    constructor(paymentToken: String?) : this() {
        if (paymentToken != null) this.paymentToken = paymentToken
    }

    companion object {
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun parse(json: String? = "{}"): LoyaltyPointInfoRequest {
            // Null or empty input becomes "{}", so parse(null) yields empty strings and an expiry
            // of 0/0.
            val safeJson = if (json.isNullOrEmpty()) "{}" else json
            val request = JSONHelper.fromJson(safeJson, LoyaltyPointInfoRequest::class.java)
            return try {
                // If JSONObject rejects the text, the catch returns the already-decoded request
                // with its card fields left at their defaults.
                val obj = JSONObject(safeJson)
                request.apply {
                    cardNo = JSONHelper.optString(obj, "cardNo", "")
                    // Missing or non-numeric values fall back to 0.
                    expiryMonth = obj.optInt("expiryMonth", 0)
                    expiryYear = obj.optInt("expiryYear", 0)
                }
            } catch (e: Exception) {
                request
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPointInfoRequest> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the marker int 1. The Creator reads it and builds an empty request through the
     * private constructor, so the token and card data are not carried across.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<LoyaltyPointInfoRequest> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointInfoRequest {
            parcel.readInt()
            return LoyaltyPointInfoRequest()
        }

        override fun newArray(size: Int): Array<LoyaltyPointInfoRequest?> = arrayOfNulls(size)
    }
}
