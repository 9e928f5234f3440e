package com.garrovo.pgw.sdk.helper.android.core

import android.os.Handler
import android.os.Looper

import com.garrovo.pgw.sdk.helper.android.callback.PaymentResultResponseCallback
import com.garrovo.pgw.sdk.helper.android.model.PaymentProviderRequest
import com.garrovo.pgw.sdk.helper.android.payment.deeplink.DeepLinkPayment
import com.garrovo.pgw.sdk.helper.android.payment.deeplink.DeepLinkPaymentResultResponse
import com.garrovo.pgw.sdk.helper.android.payment.googlepay.GooglePayPayment
import com.garrovo.pgw.sdk.helper.android.payment.googlepay.GooglePayPaymentResultResponse
import com.garrovo.pgw.sdk.helper.android.payment.macaupass.MacauPassPaymentResultResponse
import com.garrovo.pgw.sdk.helper.android.payment.zalopay.ZaloPayPayment
import com.garrovo.pgw.sdk.helper.android.payment.zalopay.ZaloPayPaymentResultResponse
import com.garrovo.pgw.sdk.helper.android.proguard.MacauPassPaymentProcessor

import vn.zalopay.sdk.Environment

/**
 * Singleton class to initialize and help start the proceed payment flow.
 */
class PGWSDKHelper private constructor() {
    /**
     * Holds the single shared helper. The constructor is private, so getInstance is the only way
     * to get one.
     */
    companion object {
        /**
         * Volatile makes an instance written by one thread visible to threads that call
         * getInstance later.
         */
        @Volatile
        private var instance: PGWSDKHelper? = null

        @JvmStatic
        fun getInstance(): PGWSDKHelper {
            if (instance == null) {
                synchronized(PGWSDKHelper) {
                    if (instance == null) instance = PGWSDKHelper()
                }
            }
            return instance!!
        }
    }

    /**
     * Proceed Deep Link payment process.
     *
     * @param paymentProviderRequest The required payment provider request for payment performing.
     * @param callback The payment result response callback interface that deliver the payment response.
     */
    fun proceedDeepLinkPayment(paymentProviderRequest: PaymentProviderRequest?, callback: PaymentResultResponseCallback<DeepLinkPaymentResultResponse>?) {
        // Posting to the main looper lets callers use this from any thread. The payment starts on
        // the main thread, and this method returns before that happens.
        Handler(Looper.getMainLooper()).post {
            DeepLinkPayment(
                paymentProviderRequest = paymentProviderRequest,
                callback = callback
            ).launchPaymentActivity()
        }
    }

    /**
     * Proceed ZaloPay payment process.
     *
     * @param environment The ZaloPay SDK required environment. Default is "Environment.PRODUCTION".
     * @param paymentProviderRequest The required payment provider request for payment performing.
     * @param callback The payment result response callback interface that deliver the payment response.
     */
    @JvmOverloads
    fun proceedZaloPayPayment(
        environment: Environment? = Environment.PRODUCTION,
        paymentProviderRequest: PaymentProviderRequest?,
        callback: PaymentResultResponseCallback<ZaloPayPaymentResultResponse>?
    ) {
        // Java callers can pass null, which the Kotlin default does not replace, so null is
        // treated as Environment.PRODUCTION here.
        Handler(Looper.getMainLooper()).post {
            ZaloPayPayment(
                zaloPayAPIEnvironment = environment ?: Environment.PRODUCTION,
                request = paymentProviderRequest,
                callback = callback
            ).launchActivity()
        }
    }

    /**
     * Proceed Macau Pass payment process.
     *
     * @param requestCode The specified request code for calling 3rd party application. Default value is 0.
     * @param paymentProviderRequest The required payment provider request for payment performing.
     * @param callback The payment result response callback interface that deliver the payment response.
     */
    @JvmOverloads
    fun proceedMacauPassPayment(requestCode: Int = 0, paymentProviderRequest: PaymentProviderRequest?, callback: PaymentResultResponseCallback<MacauPassPaymentResultResponse>?) {
        // With JvmOverloads, Java callers also get an overload that takes only the request and
        // callback and uses request code 0.
        Handler(Looper.getMainLooper()).post {
            MacauPassPaymentProcessor(
                requestCode,
                paymentProviderRequest,
                callback
            ).start()
        }
    }

    /**
     * Check the support status of the Google Pay API payment functionality on user device.
     *
     * @param requestCode The specified request code for calling 3rd party application. Default value is 1.
     * @param paymentProviderRequest The required payment provider request for payment performing.
     * @param callback The payment result response callback interface that deliver the payment response.
     */
    @JvmOverloads
    fun supportGooglePayPayment(requestCode: Int = 1, paymentProviderRequest: PaymentProviderRequest?, callback: PaymentResultResponseCallback<GooglePayPaymentResultResponse>?) {
        // This only checks readiness through ReadyToPayRequest. proceedGooglePayPayment uses the
        // same class with PaymentDataRequest. Java callers that omit requestCode get 1.
        Handler(Looper.getMainLooper()).post {
            GooglePayPayment(requestCode, paymentProviderRequest, callback).launch(GooglePayPayment.RequestType.ReadyToPayRequest)
        }
    }

    /**
     * Proceed Google Pay payment process.
     *
     * @param requestCode The specified request code for calling 3rd party application. Default value is 1.
     * @param paymentProviderRequest The required payment provider request for payment performing.
     * @param callback The payment result response callback interface that deliver the payment response.
     */
    @JvmOverloads
    fun proceedGooglePayPayment(requestCode: Int = 1, paymentProviderRequest: PaymentProviderRequest?, callback: PaymentResultResponseCallback<GooglePayPaymentResultResponse>?) {
        Handler(Looper.getMainLooper()).post {
            GooglePayPayment(requestCode, paymentProviderRequest, callback).launch(GooglePayPayment.RequestType.PaymentDataRequest)
        }
    }
}
