package com.garrovo.pgw.sdk.android.proguard

import android.content.Context
import android.content.SharedPreferences
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams
import java.lang.ref.WeakReference
import unnamed.ErrorReporter

internal object SdkHelper {
    /**
     * A call goes ahead only with both a request and a callback. A missing request is reported to
     * the callback; a missing callback is reported to the log.
     */
    fun isValid(request: Any?, callback: APIResponseCallback<*>?): Boolean {
        if (callback == null) {
            ErrorReporter.report("APIResponseCallback cannot be null. Please set the callback.")
            return false
        }
        if (request == null) {
            callback.onFailure(IllegalArgumentException("Request cannot be null. Please set the request."))
            return false
        }
        return true
    }

    /**
     * The client id stored in the SDK's preferences, or "" when none is stored.
     */
    fun readClientId(preferences: SharedPreferences): String {
        return preferences.getString("clientId", "") ?: ""
    }

    /**
     * The values of the last params that initialize accepted, from which getInstance rebuilds an
     * instance.
     */
    class SdkConfig(
        private val context: WeakReference<Context>?,
        private val apiEnvironment: APIEnvironment,
        private val clientId: String?,
        private val locale: String?,
        private val log: Boolean
    ) {
        fun toParams(): PGWSDKParams {
            return PGWSDKParams(context?.get(), apiEnvironment).also {
                it.clientId = clientId
                it.locale = locale
                it.log = log
            }
        }
    }
}
