/*
 * Runs a Google Pay payment as a short-lived activity and reports a GooglePayPaymentResultResponse
 * through the caller's callback. A caller builds an instance with the three-argument constructor
 * and calls launch. launch validates the request, parks the instance in pendingPayment and starts
 * this activity. The started instance's onCreate copies the request, callback, environment and
 * request type, validates again, builds the wallet client and asks whether the device is ready to
 * pay. A positive answer either ends there or goes on to a payment data request, whose task may
 * finish directly, need a resolution launched through activityLauncher, or fail; the outcomes are
 * funnelled into deliverResponse, which calls the callback and finishes the activity.
 */
package com.garrovo.pgw.sdk.helper.android.payment.googlepay

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.garrovo.pgw.sdk.android.helper.LogHelper
import com.garrovo.pgw.sdk.android.model.PaymentProvider
import com.garrovo.pgw.sdk.helper.android.callback.PaymentResultResponseCallback
import com.garrovo.pgw.sdk.helper.android.model.PaymentProviderRequest
import com.garrovo.pgw.sdk.helper.android.proguard.Base64Encoder
import com.garrovo.pgw.sdk.helper.android.proguard.SecureActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerialization
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import unnamed.ed0
import unnamed.kp6
import unnamed.lp6
import unnamed.n57
import unnamed.ni4
import unnamed.nm
import unnamed.of3
import unnamed.r05
import unnamed.si2
import unnamed.t48

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GooglePayPayment : SecureActivity {
    /**
     * Wallet environment value; initialize accepts only 0, 1, 2, 3 or 23 and stops otherwise.
     */
    private var environment: Int
    /**
     * Channel codes matched against the two-letter keys in buildAllowedCardNetworks; empty until
     * initialize fills it, which yields no card networks.
     */
    private var allowedChannels: Array<String>
    /**
     * Source of the activity, provider, channels, capabilities and FX rate; validatePayment must
     * pass on it before launch or onCreate goes further.
     */
    private var paymentProviderRequest: PaymentProviderRequest?
    private var resultCallback: PaymentResultResponseCallback<GooglePayPaymentResultResponse>? = null
    /**
     * Copied from paymentProviderRequest in initialize; buildRequestJson and addTransactionDetails
     * read merchant and transaction data from it, so before initialize they get empty or default
     * values.
     */
    private var paymentProvider: PaymentProvider? = null

    /**
     * Set only by initialize when the environment is accepted; while null, checkReadyToPay and
     * requestPaymentData report 0005.
     */
    private var paymentsClient: ni4? = null
    /**
     * After a positive ready-to-pay answer, decides between ending with 0000 and continuing to the
     * payment sheet.
     */
    private var requestType: RequestType
    /**
     * Registered in initialize during onCreate, because AndroidX requires result launchers to be
     * registered before the activity is started; it runs the resolution of a failed payment data
     * request.
     */
    private var activityLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        null

    enum class RequestType {
        ReadyToPayRequest,
        PaymentDataRequest
    }

    /**
     * Used when the system creates the activity; these values are replaced in onCreate when
     * pendingPayment is present.
     */
    constructor() {
        // default constructor
        environment = 1
        paymentProviderRequest = null
        allowedChannels = arrayOf()
        requestType = RequestType.PaymentDataRequest
    }

    /**
     * Constructor for the caller-side instance on which launch is called; that instance is not the
     * running activity but carries the request, callback and environment to it through
     * pendingPayment.
     */
    constructor(
        environment: Int,
        paymentProviderRequest: PaymentProviderRequest?,
        resultCallback: PaymentResultResponseCallback<GooglePayPaymentResultResponse>?
    ) {
        this.paymentProviderRequest = paymentProviderRequest
        this.resultCallback = resultCallback
        this.environment = environment
        allowedChannels = arrayOf()
        requestType = RequestType.PaymentDataRequest
    }

    /**
     * A request that fails validation has already been reported by validatePayment, so only a
     * passing request is stored and started.
     */
    fun launch(requestType: RequestType) {
        if (validatePayment()) {
            try {
                this.requestType = requestType
                // Must be set before startActivity, because the new activity's onCreate reads and
                // clears it.
                pendingPayment = this
                paymentProviderRequest?.activity?.startActivity(
                    Intent(
                        paymentProviderRequest?.activity,
                        GooglePayPayment::class.java
                    )
                )
            } catch (e: Exception) {
                val response = GooglePayPaymentResultResponse()
                response.responseCode = "0099"
                response.responseDescription =
                    String.format(
                        "Launch payment activity failed. Error: %s.",
                        e.message ?: ""
                    )
                // A thrown start failure is reported as 0099 with the exception message, or an
                // empty one when the message is null.
                deliverResponse(response)
            }
        }
    }

    /**
     * Builds the Google Pay request JSON with API version 2.0 and a single CARD method. For
     * ReadyToPayRequest it stops after the card method's auth methods and networks; for
     * PaymentDataRequest it adds gateway tokenization, transaction info and the merchant name. Any
     * exception yields null, which the callers report as 0005.
     */
    private fun buildRequestJson(requestType: RequestType): JSONObject? {
        try {
            // Initialize common JSON object
            val requestJsonObject =
                JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)

            // Extract card auth methods from payment provider
            val cardAuthMethods =
                paymentProviderRequest?.paymentProvider?.capabilities
            // Non-empty capabilities are used as the auth-method list as given; null or empty
            // falls back to PAN_ONLY and CRYPTOGRAM_3DS.
            val allowedCardAuthMethods =
                if (cardAuthMethods.isNullOrEmpty()) JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS") else JSONArray(
                    cardAuthMethods
                )

            // Build base card payment method
            val cardPaymentMethodObject =
                JSONObject()
                    .put("type", "CARD")
                    .put(
                        "parameters",
                        JSONObject().put("allowedAuthMethods", allowedCardAuthMethods)
                            .put("allowedCardNetworks", buildAllowedCardNetworks())
                    )

            // If the request type is ReadyToPayRequest, return the payload containing only the payment method and other necessary fields
            if (requestType == RequestType.ReadyToPayRequest) {
                // A fresh object built from the base fields, so the ready-to-pay payload holds
                // only apiVersion, apiVersionMinor and allowedPaymentMethods.
                return JSONObject(requestJsonObject.toString()).put(
                    "allowedPaymentMethods",
                    JSONArray().put(cardPaymentMethodObject)
                )
            }

            // Add tokenization specification for the PaymentDataRequest
            cardPaymentMethodObject.put(
                "tokenizationSpecification",
                JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put(
                        "parameters",
                        JSONObject()
                            .put("gateway", "2c2p")
                            .put("gatewayMerchantId", paymentProvider?.merchantInfo?.id ?: "")
                    )
            )

            // Build transaction and merchant information
            val transactionInfo =
                JSONObject()
                    .put(
                        "totalPriceStatus",
                        "FINAL"
                    )
                    .put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE")
                    .also(::addTransactionDetails) // Add transaction details specific to the payment context

            // A missing merchant name becomes an empty string rather than being left out, as the
            // gateway merchant id does above.
            val merchantInfo =
                JSONObject().put("merchantName", paymentProvider?.merchantInfo?.name ?: "")

            // Return the final request object with all necessary fields for PaymentDataRequest
            return JSONObject(requestJsonObject.toString())
                .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethodObject))
                .put("transactionInfo", transactionInfo)
                .put("merchantInfo", merchantInfo)
        } catch (e: Exception) {
            // Null here makes the caller report 0005 instead of sending a partial payload.
            return null
        }
    }

    /**
     * Maps each known channel code present in allowedChannels to its Google Pay network name, in
     * the map's insertion order. For example, channels [JC, VI, XX] give [VISA, JCB], and unknown
     * codes are dropped.
     */
    private fun buildAllowedCardNetworks(): JSONArray {
        try {
            val cardNetworkMap =
                buildMap {
                    put("VI", "VISA")
                    put("MA", "MASTERCARD")
                    put("AM", "AMEX")
                    put("DI", "DISCOVER")
                    put("JC", "JCB")
                }.filter { it.key in allowedChannels }.map { it.value }
            return JSONArray(cardNetworkMap)
        } catch (e: Exception) {
            // An empty array is returned instead of failing the whole request.
            return JSONArray()
        }
    }

    /**
     * Must run after onCreate has copied and validated the request, and before checkReadyToPay,
     * which needs paymentsClient.
     */
    private fun initialize() {
        paymentProvider = paymentProviderRequest?.paymentProvider
        val optionsBuilder = ed0(0.toByte(), 6)
        val env = environment
        // Only the environments accepted by the wallet options may be used
        if (env != 0 && env != 2 && env != 1 && env != 23 && env != 3) {
            nm.n(r05.e(env, "Invalid environment value "))
            return
        }
        optionsBuilder.c = env
        val walletOptions = kp6(optionsBuilder)
        paymentsClient = ni4(this, this, lp6.a, walletOptions, si2.c)
        // Read by buildAllowedCardNetworks, so it must be filled before either payload is built.
        allowedChannels =
            paymentProvider?.channels?.toTypedArray() ?: arrayOf()

        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                forwardActivityResult(this, result as ActivityResult)
            }
    }

    /**
     * Asks the wallet client whether the device can pay, using the ready-to-pay payload, and
     * routes the task to handleReadyToPayTask. The elvis branch runs whenever the chain yields
     * null: no payload, no paymentsClient, or a null task from client.e; each is reported as 0005.
     */
    private fun checkReadyToPay() {
        buildRequestJson(RequestType.ReadyToPayRequest)
            ?.let { requestJson ->
                paymentsClient?.let { client ->
                    val requestJsonString = requestJson.toString()
                    val request = IsReadyToPayRequest()
                    Preconditions.checkNotNull(requestJsonString, "isReadyToPayRequestJson cannot be null!")
                    request.g = requestJsonString
                    val apiCall = of3.b()
                    apiCall.b = 23705
                    apiCall.c = n57(request, 1)
                    // Registering with the activity ties the listener to its lifecycle, so it is
                    // removed when the activity stops.
                    client.e(0, apiCall.a())?.addOnCompleteListener(this) { task ->
                        forwardReadyToPayTask(this, task)
                    }
                }
            }
            ?: run {
                val response = GooglePayPaymentResultResponse()
                response.responseCode = "0005"
                response.responseDescription =
                    "The Google Pay ready to request payload generate failed."
                deliverResponse(response)
            }
    }

    /**
     * Opens the payment sheet with the full payload. It is reached only from handleReadyToPayTask
     * after a positive answer for a PaymentDataRequest, and it reports 0005 on the same null chain
     * as checkReadyToPay.
     */
    private fun requestPaymentData() {
        buildRequestJson(RequestType.PaymentDataRequest)
            ?.let { requestJsonToGeneratePayment ->
                paymentsClient?.let { client ->
                    // Show the Google Pay payment sheet.
                    val requestJsonString = requestJsonToGeneratePayment.toString()
                    val request = PaymentDataRequest()
                    request.j = true
                    Preconditions.checkNotNull(requestJsonString, "paymentDataRequestJson cannot be null!")
                    request.k = requestJsonString
                    val apiCall = of3.b()
                    apiCall.c = n57(request, 2)
                    apiCall.d = arrayOf(t48.a)
                    apiCall.a = true
                    apiCall.b = 23707
                    client.e(1, apiCall.a())?.addOnCompleteListener { task ->
                        forwardPaymentDataTask(this, task)
                    }
                }
            }
            ?: run {
                val response = GooglePayPaymentResultResponse()
                response.responseCode = "0005"
                response.responseDescription =
                    "The Google Pay payment data request payload generate failed."
                deliverResponse(response)
            }
    }

    /**
     * Collects each missing required value into one comma-separated list and reports it as 0099
     * through deliverResponse, which also finishes the activity. For example, a null
     * paymentProviderRequest lists paymentProviderRequest, activity, paymentProvider, channels,
     * capabilities, countryCode, amount, currencyCode.
     */
    private fun validatePayment(): Boolean {
        var missingField = ""

        if (paymentProviderRequest == null) {
            missingField += "paymentProviderRequest"
        }

        if (paymentProviderRequest?.activity == null) {
            // The separator is added only after the first entry.
            missingField += if (missingField.isEmpty()) "" else ", "
            missingField += "activity"
        }

        if (paymentProviderRequest?.paymentProvider == null) {
            missingField += if (missingField.isEmpty()) "" else ", "
            missingField += "paymentProvider"
        }

        if (paymentProviderRequest?.paymentProvider?.channels.isNullOrEmpty()) {
            missingField += if (missingField.isEmpty()) "" else ", "
            missingField += "channels"
        }

        if (paymentProviderRequest?.paymentProvider?.capabilities.isNullOrEmpty()) {
            missingField += if (missingField.isEmpty()) "" else ", "
            missingField += "capabilities"
        }

        if (paymentProviderRequest?.paymentProvider?.merchantInfo?.countryCode.isNullOrEmpty()) {
            missingField += if (missingField.isEmpty()) "" else ", "
            missingField += "countryCode"
        }

        // When fxRate is present, its amount and currency are required in place of the transaction
        // amount and currency.
        val fxRate = paymentProviderRequest?.fxRate
        if (fxRate != null) {
            if (fxRate.amount.isNullOrEmpty()) {
                missingField += if (missingField.isEmpty()) "" else ", "
                missingField += "fx amount"
            }

            if (fxRate.currencyCode.isNullOrEmpty()) {
                missingField += if (missingField.isEmpty()) "" else ", "
                missingField += "fx currencyCode"
            }
        } else {
            if (paymentProviderRequest?.paymentProvider?.transactionInfo?.amount.isNullOrEmpty()) {
                missingField += if (missingField.isEmpty()) "" else ", "
                missingField += "amount"
            }
            if (paymentProviderRequest?.paymentProvider?.transactionInfo?.currencyCode.isNullOrEmpty()) {
                missingField += if (missingField.isEmpty()) "" else ", "
                missingField += "currencyCode"
            }
        }

        if (missingField.isNotEmpty()) {
            val response = GooglePayPaymentResultResponse()
            response.responseCode = "0099"
            response.responseDescription =
                String.format(
                    "Validation failed due to invalid value for %s, these value are required for the payment.",
                    missingField
                )
            deliverResponse(response)
            return false
        }

        return true
    }

    /**
     * Fills totalPrice, currencyCode and countryCode. Commas are stripped, so 1,234.50 becomes
     * 1234.50, and an empty amount becomes 0.00. With fxRate present, its amount and currency
     * replace the transaction ones; the amount is reset first, so an empty FX amount gives 0.00
     * rather than the transaction amount.
     */
    private fun addTransactionDetails(transactionInfo: JSONObject) {
        var amount = "0.00"

        val transactionAmount = paymentProvider?.transactionInfo?.amount
        if (!transactionAmount.isNullOrEmpty()) {
            amount = transactionAmount.replace(",", "")
        }

        var currencyCode = paymentProvider?.transactionInfo?.currencyCode

        val fxRate = paymentProviderRequest?.fxRate
        if (fxRate != null) {
            amount = "0.00"

            val fxAmount = fxRate.amount
            if (!fxAmount.isNullOrEmpty()) {
                amount = fxAmount.replace(",", "")
            }
            currencyCode = fxRate.currencyCode
        }

        // putOpt skips null values, so a null currency or country code leaves its key out.
        transactionInfo.putOpt("totalPrice", amount)
            .putOpt("currencyCode", currencyCode)

        transactionInfo.putOpt(
            "countryCode",
            paymentProvider?.merchantInfo?.countryCode
        )
    }

    /**
     * Turns the wallet's payment data into the final response. It returns 0000 with the token when
     * it.h parses as JSON holding paymentMethodData.tokenizationData.token, and 0001 otherwise.
     * The FX rate id and the PaymentData are attached in both cases.
     */
    private fun handlePaymentData(paymentData: PaymentData?) {
        var token = ""
        val response = GooglePayPaymentResultResponse()
        response.fxRateId = paymentProviderRequest?.fxRate?.id ?: ""

        val result = GooglePayResult()
        result.paymentData = paymentData
        response.googlePayResult = result

        paymentData?.let {
            try {
                token =
                    JSONObject(it.h)
                        .getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData")
                        .getString("token")
            } catch (e: JSONException) {
                // the token stays empty when the payment data cannot be parsed
            }

            // A parse failure or an empty token field both leave token empty and give 0001.
            response.responseCode = if (token.isNotEmpty()) "0000" else "0001"
            response.responseDescription =
                if (token.isNotEmpty()) "The Google Pay token successfully generated." else "The Google Pay token generate failed."
            // The token goes through Base64Encoder even when it is empty.
            response.token = Base64Encoder.encode(token)
        } ?: run {
            response.responseCode = "0001"
            response.responseDescription = "The Google Pay token generate failed."
        }

        deliverResponse(response)
    }

    /**
     * Reports 0004 with the status code and its CommonStatusCodes name in GooglePayResult, for
     * failures that have neither a token nor a cancellation.
     */
    private fun failWithError(statusCode: Int) {
        val response = GooglePayPaymentResultResponse()
        response.responseCode = "0004"
        response.responseDescription =
            "The Google Pay payment failed, please check GooglePayResult for more information."

        val result = GooglePayResult()
        result.statusCode = statusCode
        result.message = CommonStatusCodes.getStatusCodeString(statusCode)
        response.googlePayResult = result

        deliverResponse(response)
    }

    /**
     * Exit point for the flow: the callback receives the response, or the missing callback is
     * logged. The activity is then finished unless it is already finishing.
     */
    private fun deliverResponse(response: GooglePayPaymentResultResponse) {
        resultCallback?.onResponse(response) ?: run {
            LogHelper.e(
                helperClassName,
                "The payment result response callback cannot be null. Please set the payment result response callback."
            )
        }

        if (!isFinishing) {
            finish()
        }
    }

    companion object {
        /**
         * Holds the caller-side instance from launch until the started activity's onCreate copies
         * it and sets it back to null.
         */
        private var pendingPayment: GooglePayPayment? = null

        private fun handleReadyToPayTask(
            payment: GooglePayPayment,
            task: Task<*>
        ) {
            // When the device can pay, a PaymentDataRequest continues to the payment sheet, while
            // a ReadyToPayRequest ends with 0000. A failure or a device that cannot pay ends with
            // 0003.
            if (task.isSuccessful && task.result == true) {
                if (payment.requestType != RequestType.ReadyToPayRequest) {
                    payment.requestPaymentData()
                } else {
                    val response = GooglePayPaymentResultResponse()
                    response.responseCode = "0000"
                    response.responseDescription = "The Google Pay supported on this device."
                    payment.deliverResponse(response)
                }
            } else {
                val response = GooglePayPaymentResultResponse()
                response.responseCode = "0003"
                response.responseDescription = "The Google Pay unsupported on this device."
                payment.deliverResponse(response)
            }
        }

        /**
         * Handles the payment sheet task. Success goes to handlePaymentData, and a resolvable
         * failure is launched through activityLauncher and comes back through
         * handleActivityResult. Other API failures report their own status code, and anything else
         * reports 8.
         */
        private fun handlePaymentDataTask(
            payment: GooglePayPayment,
            task: Task<*>
        ) {
            if (task.isSuccessful) {
                payment.handlePaymentData(task.result as PaymentData?)
            } else {
                val exception = task.exception
                // ResolvableApiException is a subclass of ApiException, so it must be tested
                // first; otherwise resolutions would be reported as failures.
                if (exception is ResolvableApiException) {
                    payment.activityLauncher?.let { launcher ->
                        val resolution: PendingIntent = exception.status.resolution
                        val intentSender = resolution.intentSender
                        launcher.launch(IntentSenderRequest.Builder(intentSender).build())
                    }
                } else if (exception is ApiException) {
                    payment.failWithError(exception.statusCode)
                } else {
                    payment.failWithError(8)
                }
            }
        }

        /**
         * Maps the resolution result. RESULT_OK with an Intent deserializes the PaymentData bytes
         * from the wallet extra, and RESULT_CANCELED reports 0002. RESULT_OK without data, or any
         * other code, reports 13 through failWithError.
         */
        private fun handleActivityResult(
            payment: GooglePayPayment,
            result: ActivityResult
        ) {
            when (result.resultCode) {
                Activity.RESULT_OK -> result.data?.let { intent ->
                    var paymentData: PaymentData? = null
                    val paymentDataBytes =
                        intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData")
                    // Missing bytes leave paymentData null, which handlePaymentData reports as
                    // 0001.
                    if (paymentDataBytes != null) {
                        paymentData = SafeParcelableSerialization.deserializeFromBytes(paymentDataBytes, PaymentData.CREATOR) as PaymentData?
                    }
                    payment.handlePaymentData(paymentData)
                } ?: run {
                    payment.failWithError(13)
                }

                Activity.RESULT_CANCELED -> {
                    val response = GooglePayPaymentResultResponse()
                    response.responseCode = "0002"
                    response.responseDescription = "The Google Pay cancelled."
                    payment.deliverResponse(response)
                }

                else -> payment.failWithError(13)
            }
        }

        /**
         * Public entry points for the task listeners and the launcher callback; each one only
         * delegates to its private handler.
         */
        fun forwardReadyToPayTask(
            payment: GooglePayPayment,
            task: Task<*>
        ) {
            handleReadyToPayTask(payment, task)
        }

        fun forwardPaymentDataTask(
            payment: GooglePayPayment,
            task: Task<*>
        ) {
            handlePaymentDataTask(payment, task)
        }

        fun forwardActivityResult(
            payment: GooglePayPayment,
            result: ActivityResult
        ) {
            handleActivityResult(payment, result)
        }
    }

    /**
     * Runs in the started activity and adopts the request from pendingPayment. The request is
     * validated again because this instance runs the flow, and initialize must precede
     * checkReadyToPay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pendingPayment?.let { payment ->
            paymentProviderRequest = payment.paymentProviderRequest
            resultCallback = payment.resultCallback
            environment = payment.environment
            requestType = payment.requestType
            // Cleared so that a later creation without a new launch takes the logging branch and
            // finishes.
            pendingPayment = null
            if (validatePayment()) {
                initialize()
                checkReadyToPay()
            }
        }
            ?: run {
                // With nothing handed over there is no callback to report to, so the failure is
                // only logged.
                LogHelper.e(helperClassName, "The payment info initialization failed.")
                if (!isFinishing) {
                    finish()
                }
            }
    }
}
