package com.garrovo.pgw.sdk.helper.android.payment.zalopay

import android.content.Intent
import android.os.Bundle
import com.garrovo.pgw.sdk.android.helper.LogHelper
import com.garrovo.pgw.sdk.android.helper.UtilHelper
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import com.garrovo.pgw.sdk.helper.android.callback.PaymentResultResponseCallback
import com.garrovo.pgw.sdk.helper.android.model.PaymentProviderRequest
import com.garrovo.pgw.sdk.helper.android.proguard.SecureActivity
import vn.zalopay.sdk.Environment
import vn.zalopay.sdk.ZaloPayError
import vn.zalopay.sdk.ZaloPaySDK
import vn.zalopay.sdk.listeners.PayOrderListener

/**
 * The Zalo Pay payment.
 */
class ZaloPayPayment() : SecureActivity() {

    /**
     * The payment provider request.
     */
    private var request: PaymentProviderRequest? = null

    /**
     * The transaction result.
     */
    private var transactionResult: TransactionResultResponse? = null

    /**
     * Constructs the Zalo Pay payment.
     *
     * @param zaloPayAPIEnvironment The Zalo Pay API environment.
     * @param request The payment provider request.
     * @param callback The payment result response callback.
     */
    constructor(zaloPayAPIEnvironment: Environment,
                request: PaymentProviderRequest?,
                callback: PaymentResultResponseCallback<ZaloPayPaymentResultResponse>?) : this() {
        // The callback and environment live in the companion object because the activity that runs
        // the payment is a separate instance the system creates from the Intent, not this object.
        this.request = request
        resultCallback = callback
        environment = zaloPayAPIEnvironment
    }

    /**
     * Start the payment process here.
     */
    fun launchActivity() {
        if (validateRequest()) {
            try {
                // Must be set before startActivity so onCreate of the new activity instance can
                // take the request from this object.
                pendingPayment = this
                request?.activity?.startActivity(Intent(request?.activity, ZaloPayPayment::class.java))
            } catch (e: Exception) {
                // Build the failure response.
                val response = ZaloPayPaymentResultResponse().apply {
                    // 0099 marks failures raised inside this helper (launch, validation, SDK
                    // exception), apart from the 0000, 0001 and 0002 codes set for SDK listener
                    // outcomes.
                    responseCode = "0099"
                    responseDescription = String.format(
                        "Launch payment activity failed. Error: %s.", e.message ?: ""
                    )
                }

                // Deliver the response through the callback.
                deliverResponse(response)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve the intent.
        val mIntent = intent

        // Pass the intent to the SDK.
        try {
            // The intent is handed to the SDK on every creation of this activity, before any
            // payment starts.
            ZaloPaySDK.getInstance().onResult(mIntent)
        } catch (e: Exception) {
        }

        // Start the payment here.
        pendingPayment?.also {
            request = it.request
            // Cleared once taken so a later onCreate cannot reuse the same pending request.
            pendingPayment = null
            // A failed validation delivers its own failure response and finishes this activity, so
            // nothing more is done here.
            if (validateRequest()) {
                transactionResult = request?.transactionResultResponse
                // environment is whatever the most recent constructor call set, PRODUCTION if none
                // did.
                ZaloPaySDK.init(appId, environment)
                startPayment(transactionResult?.data ?: "")
            }
        } ?: run {
            // Reached when pendingPayment is null, for example on a second onCreate after it was
            // already consumed.
            LogHelper.e(helperClassName, "The payment info initialization failed.")
            if (!isFinishing) finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Pass the new intent to the SDK.
        try {
            // Intents delivered to this running activity are handed to the SDK the same way as in
            // onCreate.
            ZaloPaySDK.getInstance().onResult(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Validate the request that exist has all the required information.
     *
     * @return Returns <code>true</code> if the request is valid, <code>false</code> otherwise.
     */
    private fun validateRequest(): Boolean {
        // Collects every failing field name, comma separated. With a null request every safe call
        // yields null, so this ends as "paymentProviderRequest, transactionResultResponse,
        // activity, data".
        var invalidValue = ""
        if (request == null) {
            invalidValue = "paymentProviderRequest"
        }

        if (request?.transactionResultResponse == null) {
            invalidValue += "${if (invalidValue.isEmpty()) "" else ", "}transactionResultResponse"
        }

        if (request?.activity == null) {
            invalidValue += "${if (invalidValue.isEmpty()) "" else ", "}activity"
        }

        val data = request?.transactionResultResponse?.data
        // An empty data string counts as missing, the same as null.
        if (data.isNullOrEmpty()) {
            invalidValue += "${if (invalidValue.isEmpty()) "" else ", "}data"
        }

        // Besides returning the result, a failure here delivers the response through the callback
        // and finishes the activity.
        val isValid = invalidValue.isEmpty()
        if (!isValid) {
            // Build the failure response.
            val response = ZaloPayPaymentResultResponse().apply {
                responseCode = "0099"
                responseDescription = String.format(
                    "Validation failed due to invalid value for %s, " +
                            "these value are required for the payment.",
                    invalidValue,
                )
            }

            // Deliver the response through the callback.
            deliverResponse(response)
        }

        return isValid
    }

    /**
     * Start payment using third party SDK.
     *
     * @param data The data.
     */
    private fun startPayment(data: String) {
        try {
            // The return scheme is "zalopayx" followed by UtilHelper.appScheme().
            ZaloPaySDK.getInstance().payOrder(this,
                data,
                scheme + UtilHelper.appScheme(),
                object : PayOrderListener {
                    override fun onPaymentSucceeded(transactionId: String, transToken: String,
                                                    appTransId: String) {
                        // Each listener outcome passes a status constant that deliverResult maps
                        // to a response code; every path ends in deliverResponse, which finishes
                        // the activity.
                        deliverResult(
                            this@ZaloPayPayment,
                            ZaloPayResult().apply {
                                this.transactionId = transactionId
                                zpTransToken = transToken
                                this.appTransId = appTransId
                            },
                            successStatus
                        )
                    }

                    override fun onPaymentCanceled(zpTransToken: String, appTransId: String) {
                        deliverResult(
                            this@ZaloPayPayment,
                            ZaloPayResult().apply {
                                this.zpTransToken = zpTransToken
                                this.appTransId = appTransId
                            },
                            cancelledStatus
                        )
                    }

                    override fun onPaymentError(zaloPayError: ZaloPayError,
                                                zpTransToken: String, appTransId: String) {
                        deliverResult(
                            this@ZaloPayPayment,
                            ZaloPayResult().apply {
                                error = zaloPayError
                                this.zpTransToken = zpTransToken
                                this.appTransId = appTransId
                            },
                            errorStatus
                        )
                    }
                })
        } catch (e: Exception) {
            // Build the failure response.
            val response = ZaloPayPaymentResultResponse().apply {
                responseCode = "0099"
                responseDescription = String.format("Third party SDK failed. Error: %s.", e.message ?: "")
            }

            // Deliver the response through the callback.
            deliverResponse(response)
        }
    }

    /**
     * Deliver the response through the callback and finish the activity.
     *
     * @param response The payment result response.
     */
    private fun deliverResponse(response: ZaloPayPaymentResultResponse) {
        // Without a callback the response is only logged; the activity still finishes.
        resultCallback?.onResponse(response) ?: LogHelper.e(
            helperClassName,
            "The payment result response callback cannot be null. " +
                    "Please set the payment result response callback."
        )
        // The isFinishing check skips a second finish when one was already requested.
        if (!isFinishing) finish()
    }

    // Put all the static fields and static functions in the companion object.
    companion object {

        /**
         * The app id.
         */
        private val appId = 2657

        /**
         * The Zalo Pay API environment.
         */
        private var environment: Environment = Environment.PRODUCTION

        /**
         * The payment result response callback.
         */
        private var resultCallback: PaymentResultResponseCallback<ZaloPayPaymentResultResponse>? = null

        /**
         * The pending payment.
         */
        private var pendingPayment: ZaloPayPayment? = null

        /**
         * The Zalo Pay scheme.
         */
        private const val scheme = "zalopayx"

        /**
         * The cancelled status.
         */
        private const val cancelledStatus = 1000

        /**
         * The success status.
         */
        private const val successStatus = 2000

        /**
         * The error status.
         */
        private const val errorStatus = 3000

        /**
         * Deliver the payment result via callback.
         *
         * @param payment The payment.
         * @param result The result.
         * @param status The status.
         */
        private fun deliverResult(payment: ZaloPayPayment, result: ZaloPayResult, status: Int) {
            // Create an response.
            val response = ZaloPayPaymentResultResponse()

            // Set the request data.
            response.data = payment.transactionResult?.data ?: ""
            // Echoes the transaction result kept in onCreate, or empty strings when there is none.
            response.fallbackData = payment.transactionResult?.fallbackData ?: ""

            // Set the result.
            response.result = result

            // Set the response status and description.
            val description = when (status) {
                // successStatus gives "0000", cancelledStatus gives "0001", and any other status,
                // errorStatus included, gives "0002".
                successStatus -> {
                    response.responseCode = "0000"
                    "The payment success, " +
                            "please use payment token for request transaction status inquiry API."
                }
                cancelledStatus -> {
                    response.responseCode = "0001"
                    "The payment cancelled, please check ZaloPayResult for more information."
                }
                else -> {
                    response.responseCode = "0002"
                    "The payment failed, please check ZaloPayResult for more information."
                }
            }
            response.responseDescription = description

            // Deliver the payment response.
            payment.deliverResponse(response)
        }
    }
}
