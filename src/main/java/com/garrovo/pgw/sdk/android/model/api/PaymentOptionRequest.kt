/*
 * Models a request that carries a payment token and keeps that token non-null. The setter, the
 * init check and the public constructor all turn null into an empty string. Instances come from
 * that constructor, from parse through JSONHelper, or from the Parcelable creator, which reads one
 * int marker and returns a request with an empty token.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for the payment options of a payment token.
 */
@Serializable
class PaymentOptionRequest private constructor() : BaseRequest() {
    @SerialName("paymentToken")
    var paymentToken: String? = ""
        /**
         * Only this module can assign the token, and assigning null stores "" instead.
         */
        internal set(value) {
            field = value ?: ""
        }

    init {
        // A deserialized null token becomes empty.
        if (paymentToken == null) {
            paymentToken = ""
        }
    }

    constructor(paymentToken: String?) : this() {
        // A null argument keeps the "" default, so PaymentOptionRequest(null).paymentToken is "".
        paymentToken?.let {
            this.paymentToken = it
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object {
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun parse(json: String? = "{}"): PaymentOptionRequest {
            // The "{}" default applies only when the argument is omitted, so an explicit null or
            // "" is also replaced by "{}" here.
            val encodedData = if(json?.isNotEmpty() == true) json else "{}"
            val request = JSONHelper.fromJson(encodedData, PaymentOptionRequest::class.java)

            return request
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentOptionRequest> {
            override fun createFromParcel(source: Parcel): PaymentOptionRequest {
                source.readInt()
                return PaymentOptionRequest()
            }

            override fun newArray(size: Int): Array<PaymentOptionRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
