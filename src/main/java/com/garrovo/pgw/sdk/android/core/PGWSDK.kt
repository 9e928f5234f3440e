/*
 * Serves as the SDK's entry point and holds one shared instance in the companion object.
 * initialize() saves the caller's settings and replaces that instance, and getInstance() creates
 * one lazily from the saved settings or from default params. Construction wires the API client,
 * the logging flag and the client id, but only when the params hold a live context. Each request
 * method checks its request and callback with SdkHelper.isValid and then hands both to apiClient,
 * so initialize with a live context must come first: apiClient is lateinit and Kotlin throws on
 * reading it before it is set.
 */
package com.garrovo.pgw.sdk.android.core

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.api.APIServices
import com.garrovo.pgw.sdk.android.helper.LogHelper
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionResponse
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoRequest
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoResponse
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateResponse
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoRequest
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionResponse
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationResponse
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceResponse
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams
import com.garrovo.pgw.sdk.android.proguard.LogConfig
import com.garrovo.pgw.sdk.android.proguard.PaymentApiClient
import com.garrovo.pgw.sdk.android.proguard.PaymentUiLauncher
import com.garrovo.pgw.sdk.android.proguard.SdkHelper
import com.garrovo.pgw.sdk.android.proguard.SdkHelper.SdkConfig
import com.garrovo.pgw.sdk.android.proguard.SdkClientInfo.ServiceFactory
import com.garrovo.pgw.sdk.android.securepay.SecurePaySDK

import java.lang.reflect.InvocationTargetException

import org.json.JSONException
import org.json.JSONObject

import unnamed.ErrorReporter
import unnamed.PreferencesProvider

class PGWSDK constructor(private val params: PGWSDKParams) {

    companion object {

        @Volatile
        private var instance: PGWSDK? = null

        /**
         * Saved by initialize so getInstance can rebuild an instance from the same values after a
         * fresh lazy lookup.
         */
        @Volatile
        private var config: SdkConfig? = null

        /**
         * Double-checked locking: the unlocked check keeps the common path cheap, and the second
         * check inside synchronized(this) stops two threads that both saw null from each building
         * an instance.
         */
        @JvmStatic
        fun getInstance(): PGWSDK {
            if (instance == null) {
                synchronized(this) {

                    if (instance == null) {
                        // With saved config the instance is rebuilt from it; with none, default
                        // PGWSDKParams are used and the result is flagged through nullInstance.
                        if (config != null) {
                            instance = PGWSDK(config!!.toParams())
                        } else {
                            val pgwsdk = PGWSDK(PGWSDKParams())
                            pgwsdk.nullInstance = true
                            instance = pgwsdk
                        }
                    }
                }
            }

            return instance!!
        }

        /**
         * A null params or a null context reference is reported through ErrorReporter and changes
         * nothing. Otherwise the config is saved and the instance is replaced without taking the
         * lock, so the latest call wins. Only the context reference is checked here; whether it
         * still holds a Context is checked in init.
         */
        @JvmStatic
        fun initialize(params: PGWSDKParams?) {
            if (params != null) {
                if (params.context != null) {
                    config = SdkConfig(
                        params.context,
                        params.apiEnvironment,
                        params.clientId,
                        params.locale,
                        params.log
                    )
                    instance = PGWSDK(params)
                } else {
                    ErrorReporter.report("Context cannot be null or empty. Please set the context.")
                }
            } else {
                ErrorReporter.report("PGWSDKParams cannot be null or empty. Please set the mandatory params.")
            }
        }
    }


    /**
     * True only for an instance that getInstance built from default params because no config had
     * been saved.
     */
    internal var nullInstance: Boolean = false
    /**
     * Set only in init when a live context exists; otherwise every request method below throws on
     * first access.
     */
    private lateinit var apiClient: PaymentApiClient
    /**
     * Built from the environment alone, so it exists even when the context is missing.
     */
    internal val securePaySDK: SecurePaySDK =
        SecurePaySDK(params.apiEnvironment.securePayAPIEnvironment())

    /**
     * Readable by callers, written only in init; stays "" when there is no live context.
     */
    var clientId = ""
        private set

    init {
        val context = params.context
        // Both the wrapper and its referent must be non-null, which is why the !! on get() below
        // holds.
        if (context != null && context.get() != null) {
            // Set log
            LogHelper.enable = params.log

            // Init ApiClient
            val services: APIServices
            // The same log flag selects FULL or NONE as the service log level.
            services = ServiceFactory.createApiServices(
                params.context!!.get()!!, params.apiEnvironment,
                if (params.log)
                    LogConfig.LogLevel.FULL
                else
                    LogConfig.LogLevel.NONE
            )
            apiClient = PaymentApiClient(services)

            // Init ClientId
            val paramsClientId = params.clientId ?: ""
            // A non-empty params value wins; otherwise the id is read from stored preferences. For
            // example, a clientId of null becomes "", so the preferences are read; a null
            // preferences object or any exception thrown there yields "".
            clientId = if (paramsClientId.isEmpty()) {
                try {
                    PreferencesProvider.getPreferences(params.context!!.get()!!)?.let { preferences ->
                        SdkHelper.readClientId(preferences)
                    } ?: ""
                } catch (e: Exception) {
                    ""
                }
            } else {
                paramsClientId
            }
        }
    }

    fun getPGWSDKParams(): PGWSDKParams {
        return params
    }

    /**
     * Builds a JSON string with five keys; a null locale becomes "" and clientId is "" when it was
     * never resolved, so every key is written.
     */
    @Throws(JSONException::class)
    fun getConfiguration(): String {
        val json = JSONObject()
        json.putOpt("apiEnvironment", params.apiEnvironment.name)
        json.putOpt("apiEnvironmentUrl", params.apiEnvironment.url())
        json.putOpt("locale", if (params.locale == null) "" else params.locale.toString())
        json.putOpt("clientId", clientId)
        json.putOpt("log", params.log)
        return json.toString()
    }

    /**
     * All request methods share one pattern: nothing is sent and this code never invokes the
     * callback when isValid returns false, and the !! operators throw if isValid lets a null
     * through.
     */
    fun cancelTransaction(
        requestModel: CancelTransactionRequest?,
        callback: APIResponseCallback<CancelTransactionResponse>?
    ) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.cancelTransaction(requestModel!!, callback!!)
        }
    }

    fun customerTokenInfo(
        requestModel: CustomerTokenInfoRequest?,
        callback: APIResponseCallback<CustomerTokenInfoResponse>?
    ) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.fetchCustomerTokenInfo(requestModel!!, callback!!)
        }
    }

    fun exchangeRate(requestModel: ExchangeRateRequest?, callback: APIResponseCallback<ExchangeRateResponse>?) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.fetchExchangeRate(requestModel!!, callback!!)
        }
    }

    fun loyaltyPointInfo(requestModel: LoyaltyPointInfoRequest?, callback: APIResponseCallback<LoyaltyPointInfoResponse>?) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.fetchLoyaltyPointInfo(requestModel!!, callback!!)
        }
    }

    fun paymentNotification(
        requestModel: PaymentNotificationRequest?,
        callback: APIResponseCallback<PaymentNotificationResponse>?
    ) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.sendPaymentNotification(requestModel!!, callback!!)
        }
    }

    fun paymentOption(requestModel: PaymentOptionRequest?, callback: APIResponseCallback<PaymentOptionResponse>?) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.fetchPaymentOption(requestModel!!, callback!!)
        }
    }

    fun paymentOptionDetail(
        requestModel: PaymentOptionDetailRequest?,
        callback: APIResponseCallback<PaymentOptionDetailResponse>?
    ) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.fetchPaymentOptionDetail(requestModel!!, callback!!)
        }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun proceedTransaction(
        requestModel: TransactionResultRequest?,
        callback: APIResponseCallback<TransactionResultResponse>?
    ) {
        if (SdkHelper.isValid(requestModel, callback)) {
            // A set payment takes precedence over a set paymentUI; only the paymentUI-only case
            // avoids apiClient.
            if (requestModel?.payment != null) {
                apiClient.fetchTransactionResult(requestModel, callback!!)
            } else if (requestModel?.paymentUI != null) {
                // The launcher receives the request and the still-nullable callback as they are.
                PaymentUiLauncher(requestModel, callback).launch()
            } else {
                // A request carrying neither payment nor paymentUI still goes to the API.
                apiClient.fetchTransactionResult(requestModel!!, callback!!)
            }
        }
    }

    fun systemInitialization(
        requestModel: SystemInitializationRequest?,
        callback: APIResponseCallback<SystemInitializationResponse>?
    ) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.fetchSystemInitialization(requestModel!!, callback!!)
        }
    }

    fun transactionStatus(
        requestModel: TransactionStatusRequest?,
        callback: APIResponseCallback<TransactionStatusResponse>?
    ) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.fetchTransactionStatus(requestModel!!, callback!!)
        }
    }

    fun userPreference(requestModel: UserPreferenceRequest?, callback: APIResponseCallback<UserPreferenceResponse>?) {
        if (SdkHelper.isValid(requestModel, callback)) {
            apiClient.fetchUserPreference(requestModel!!, callback!!)
        }
    }
}
