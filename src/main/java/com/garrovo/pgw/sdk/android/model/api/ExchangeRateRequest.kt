/*
 * Builds an exchange-rate request from a payment token and a card bin, either through the public
 * constructor or by parsing JSON. Neither field is meant to hold null: the bin setter and init
 * block replace null with an empty string. Outside code cannot call the no-argument constructor,
 * so it must use the token constructor, parse or CREATOR.
 */
package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExchangeRateRequest private constructor() : BaseRequest() {
    @SerialName("paymentToken")
    var paymentToken: String? = ""
        /**
         * Only code inside this class, such as the secondary constructor, can reassign the token.
         */
        private set

    @SerialName("bin")
    var bin: String? = ""
        set(value) {
            field = value
            if(field == null)
                field = ""
        }

    init {
        if(paymentToken == null)
            paymentToken = ""
        if(bin == null)
            bin = ""
    }

    /**
     * A null token keeps the "" default, while any non-null value, even an empty one, replaces it.
     */
    constructor(paymentToken: String?) : this() {
        paymentToken?.let { this.paymentToken = it }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeInt(1)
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
         * Null or empty input becomes "{}" before JSONHelper.fromJson runs, so parse(),
         * parse(null) and parse("") all decode the same empty object.
         */
        fun parse(json: String? = "{}"): ExchangeRateRequest {
            var jsonStr: String = "{}"

            if (json != null && json.isNotEmpty())
                jsonStr = json

            return JSONHelper.fromJson(jsonStr, ExchangeRateRequest::class.java)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRateRequest> = object : Parcelable.Creator<ExchangeRateRequest> {
            // The private no-argument constructor is reachable here because the companion sits
            // inside the class.
            override fun createFromParcel(parcel: Parcel): ExchangeRateRequest {
                if (parcel.readInt() != 0)
                    return ExchangeRateRequest()
                return ExchangeRateRequest()
            }

            override fun newArray(size: Int): Array<ExchangeRateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
