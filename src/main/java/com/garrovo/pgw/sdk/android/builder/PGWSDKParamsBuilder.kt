/*
 * Builds a PGWSDKParams either through chained setters or by parsing a JSON string. On build(), it
 * copies the client ID, locale, log flag, context and API environment into a new params object.
 * The context and environment come from constructor or parse() arguments and are not part of the
 * JSON field mapping. Instead, parse() reads the environment name straight from the raw JSON and
 * assigns both values after the other fields are filled.
 */
package com.garrovo.pgw.sdk.android.builder

import android.content.Context
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonNames
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Serializable
class PGWSDKParamsBuilder private constructor() {

    @Transient
    private var context: Context? = null

    @Transient
    private var apiEnvironment: APIEnvironment? = APIEnvironment.Production

    @JsonNames("clientID", "clientId")
    private var clientId: String = ""

    private var locale: String = ""

    private var log: Boolean = false

    constructor(context: Context?) : this(context, APIEnvironment.Production)

    /**
     * A null environment falls back to Production, so build() starts from a non-null value when
     * the builder is created this way.
     */
    constructor(context: Context?, apiEnvironment: APIEnvironment?) : this() {
        this.context = context
        this.apiEnvironment = apiEnvironment ?: APIEnvironment.Production
    }

    companion object {
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun parse(context: Context?, json: String? = "{}"): PGWSDKParams {
            // Null or empty input becomes an empty object, so the missing key makes optString
            // return the "Production" default. Malformed JSON throws JSONException here, before
            // any builder is created.
            val jsonStr = if (json.isNullOrEmpty()) "{}" else json
            val jsonObj = JSONObject(jsonStr)
            val env = jsonObj.optString("apiEnvironment", "Production")

            val params = JSONHelper.fromJson(jsonStr, PGWSDKParamsBuilder::class.java)
            params.also { builder ->
                builder.context = context
                // Unknown environment names fall back to production.
                builder.apiEnvironment = try {
                    // valueOf matches names exactly and is case-sensitive, so "production" throws
                    // and the catch picks Production instead.
                    APIEnvironment.valueOf(env)
                } catch (e: Exception) {
                    APIEnvironment.Production
                }
            }

            return params.build()
        }
    }

    fun build(): PGWSDKParams {
        // Each call creates a new params object from the builder's current values, so setters
        // called afterwards do not change objects already returned.
        val params = PGWSDKParams(context, apiEnvironment ?: APIEnvironment.Production)
        params.also {
            it.clientId = clientId
            it.locale = locale
            it.log = log
        }

        return params
    }

    fun setClientId(clientId: String?): PGWSDKParamsBuilder {
        // A null argument leaves the earlier value in place, which is the empty string if none was
        // set; setLocale follows the same rule.
        if (clientId !== null) {
            this.clientId = clientId
        }

        return this
    }

    fun setLocale(locale: String?): PGWSDKParamsBuilder {
        if (locale !== null) {
            this.locale = locale
        }

        return this
    }

    fun setLog(log: Boolean): PGWSDKParamsBuilder {
        this.log = log
        return this
    }
}
