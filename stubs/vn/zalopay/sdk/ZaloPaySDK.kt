// Stand-in for the ZaloPay SDK's entry point (vn.zalopay.sdk.ZaloPaySDK), which is not served.
// payOrder hands an order token to the ZaloPay app; the app comes back through the return scheme
// and onResult reports its answer to the order's listener. There is no ZaloPay app here: the
// stand-in app answers at once, cancelled, unless a test set another answer with answerNextOrder.
package vn.zalopay.sdk

import android.app.Activity
import android.content.Intent
import android.net.Uri

import vn.zalopay.sdk.listeners.PayOrderListener

class ZaloPaySDK private constructor() {
    /**
     * What the stand-in ZaloPay app answers to an order.
     */
    enum class Answer { SUCCEEDED, CANCELED, FAILED }

    private var pendingListener: PayOrderListener? = null
    private var pendingReturnScheme = ""

    /**
     * The order is answered through returnScheme, which onResult then reads.
     */
    fun payOrder(activity: Activity, zpTransToken: String, returnScheme: String, listener: PayOrderListener) {
        check(appId != 0) { "ZaloPaySDK.init must be called before payOrder." }
        require(zpTransToken.isNotEmpty()) { "The order token is empty." }

        pendingListener = listener
        pendingReturnScheme = returnScheme

        val answer = nextAnswer
        nextAnswer = Answer.CANCELED
        val returnUri = Uri.parse(returnScheme).buildUpon()
            .appendQueryParameter("answer", answer.name)
            .appendQueryParameter("zpTransToken", zpTransToken)
        if (answer == Answer.SUCCEEDED)
            returnUri.appendQueryParameter("transactionId", (++lastTransactionId).toString())

        onResult(Intent(Intent.ACTION_VIEW, returnUri.build()))
    }

    /**
     * Reports the answer carried by an intent that came back through the pending order's return
     * scheme. Any other intent is ignored.
     */
    fun onResult(intent: Intent?) {
        val uri = intent?.data ?: return
        val listener = pendingListener ?: return
        if (!uri.toString().startsWith(pendingReturnScheme)) return

        pendingListener = null
        val token = uri.getQueryParameter("zpTransToken") ?: ""
        when (uri.getQueryParameter("answer")) {
            Answer.SUCCEEDED.name -> listener.onPaymentSucceeded(uri.getQueryParameter("transactionId") ?: "", token, "")
            Answer.FAILED.name -> listener.onPaymentError(ZaloPayError.PAYMENT_FAILED, token, "")
            else -> listener.onPaymentCanceled(token, "")
        }
    }

    companion object {
        private val instance = ZaloPaySDK()
        private var appId = 0
        private var environment = Environment.PRODUCTION
        private var lastTransactionId = 0L
        private var nextAnswer = Answer.CANCELED

        @JvmStatic
        fun getInstance(): ZaloPaySDK = instance

        @JvmStatic
        fun init(appId: Int, environment: Environment) {
            this.appId = appId
            this.environment = environment
        }

        /**
         * Test hook: the stand-in app's answer to the next order only; later orders are cancelled.
         */
        @JvmStatic
        fun answerNextOrder(answer: Answer) {
            nextAnswer = answer
        }
    }
}
