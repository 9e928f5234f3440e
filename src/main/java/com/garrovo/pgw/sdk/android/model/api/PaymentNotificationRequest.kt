/*
 * Builds a payment-notification request that is made from a payment token or parsed from JSON, and
 * serialized with kotlinx.serialization. Each string property has a nullable type but is kept
 * non-null: the setters, the token constructor and the init block turn null into an empty string.
 * Only code inside the class can set paymentToken. Parceling writes a single int, and the Creator
 * returns a default instance through the private constructor.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

// Serializable, Parcelable
@Serializable
class PaymentNotificationRequest private constructor() : BaseRequest() {
    var paymentToken:String? = ""
        private set
    var platform:String? = ""
        set(value) {
            field = value ?: ""
        }
    /**
     * Decoding accepts either recipientID or recipientId as the key, while encoding always writes
     * recipientID.
     */
    @JsonNames("recipientID", "recipientId") @SerialName("recipientID") var recipientId:String? = ""
        set(value) {
            field = value ?: ""
        }
    var recipientName:String? = ""
        set(value) {
            field = value ?: ""
        }

    @JvmOverloads
    constructor(
        paymentToken:String?,
    ):this() {
        // A null token keeps the empty-string default from the private constructor.
        paymentToken?.let {
            this.paymentToken = it
        }
    }

    init {
        if (this.paymentToken == null) {
            this.paymentToken = ""
        }
        if (this.platform == null) {
            this.platform = ""
        }
        if (this.recipientId == null) {
            this.recipientId = ""
        }
        if (this.recipientName == null) {
            this.recipientName = ""
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PaymentNotificationRequest> {

        override fun createFromParcel(parcel:Parcel):PaymentNotificationRequest {
            parcel.readInt()
            return PaymentNotificationRequest()
        }

        override fun newArray(size:Int):Array<PaymentNotificationRequest?> = Array(size) { null }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentNotificationRequest> = Creator()

        /**
         * Null or empty input is replaced by "{}" before JSONHelper.fromJson, so fromJson never
         * receives empty text; calling parse() with no argument also passes "{}".
         */
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        @JvmStatic fun parse(json:String? = "{}"):PaymentNotificationRequest = JSONHelper.fromJson(if ((json == null) || (json.isEmpty())) "{}" else json, PaymentNotificationRequest::class.java)
    }
}
