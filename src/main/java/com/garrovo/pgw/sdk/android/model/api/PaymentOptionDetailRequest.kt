package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.InfoFilter
import kotlinx.serialization.Serializable
import java.lang.reflect.InvocationTargetException

@Serializable
class PaymentOptionDetailRequest private constructor() : BaseRequest() {

    /** payment token from payment init response */
    var paymentToken: String? = ""
        /**
         * Only code in this module can set the token; null is stored as "" so the getter never
         * yields null.
         */
        internal set(value) {
            value?.let { field = it } ?: run { field = "" }
        }

    /** category code from available payment option or category code from
     * [PaymentOptionDetailResponse.bankList] */
    var categoryCode: String? = ""
        set(value) {
            // Null is stored as "", keeping the value non-null despite the nullable type.
            value?.let { field = it } ?: run { field = "" }
        }

    /** group code from available payment option */
    var groupCode: String? = ""
        set(value) {
            value?.let { field = it } ?: run { field = "" }
        }

    /** channel code from [PaymentOptionDetailResponse.bankList] */
    var channelCode: String? = ""
        set(value) {
            value?.let { field = it } ?: run { field = "" }
        }

    /** if categoryCode is agent channel, please provide agent code from
     * [PaymentOptionDetailResponse.agentDetails] */
    var agentCode: String? = ""
        set(value) {
            value?.let { field = it } ?: run { field = "" }
        }

    var filter: InfoFilter? = InfoFilter()
        set(value) {
            // Null becomes a new default InfoFilter rather than being kept.
            value?.let { field = it } ?: run { field = InfoFilter() }
        }

    // Replace values that came in as null with their defaults
    init {
        // Each assignment goes through the coercing setter, so no field is left null after
        // construction.
        if (paymentToken == null) paymentToken = ""
        if (categoryCode == null) categoryCode = ""
        if (groupCode == null) groupCode = ""
        if (channelCode == null) channelCode = ""
        if (agentCode == null) agentCode = ""
        if (filter == null) filter = InfoFilter()
    }

    /* **********************************************************************************************************
    * Constructors
    * ********************************************************************************************************* */
    /**
     * Create a [PaymentOptionDetailRequest] with given [paymentToken]
     *
     * @param paymentToken payment token from payment init response
     */
    constructor(paymentToken: String?) : this() {
        // A null argument leaves the token at its default "".
        paymentToken?.let { this.paymentToken = it }
    }

    /* **********************************************************************************************************
    * Other Methods
    * ********************************************************************************************************* */
    override fun describeContents(): Int = 0

    /**
     * Only a marker int is written; paymentToken, the codes and filter are lost on parcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<PaymentOptionDetailRequest> {

        override fun createFromParcel(source: Parcel): PaymentOptionDetailRequest {
            // Reads back the marker and rebuilds through the private constructor, so every field
            // is at its default.
            source.readInt()
            return PaymentOptionDetailRequest()
        }

        override fun newArray(size: Int): Array<PaymentOptionDetailRequest?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionDetailRequest> = Creator()

        /**
         * Create [PaymentOptionDetailRequest] for given [jsonString]
         *
         * @param jsonString valid JSON String that this field class model expects.
         * @return valid [PaymentOptionDetailRequest] instance.
         * */
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Null or empty input is replaced by "{}", so JSONHelper never receives an empty string.
         */
        fun parse(jsonString: String? = "{}"): PaymentOptionDetailRequest = JSONHelper.fromJson(
            if (jsonString.isNullOrEmpty()) "{}" else jsonString,
            PaymentOptionDetailRequest::class.java
        )
    }
}
