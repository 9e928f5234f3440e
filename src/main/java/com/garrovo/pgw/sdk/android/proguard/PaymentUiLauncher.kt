package com.garrovo.pgw.sdk.android.proguard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.core.authenticate.PGWWebViewClient
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import org.json.JSONObject

/**
 * Shows the payment page of the request's token in a WebView over the caller's Activity. When the
 * page reaches the environment's result page, or the app's own scheme, the callback gets the
 * result and the page closes.
 */
internal class PaymentUiLauncher(
    private val request: TransactionResultRequest,
    private val callback: APIResponseCallback<TransactionResultResponse>?
) {
    private val paymentToken = request.paymentToken ?: ""

    fun launch() {
        val activity = request.paymentUI?.activity?.get()
        if (activity == null || paymentToken.isEmpty()) {
            callback?.onFailure(IllegalArgumentException("The payment UI needs an Activity and a payment token."))
            return
        }
        // The activity that the system creates takes this launcher over in onCreate.
        pending = this
        activity.startActivity(Intent(activity, PaymentUiActivity::class.java))
    }

    private fun deliver(paymentToken: String) {
        val result = JSONObject()
            .put("paymentToken", paymentToken.ifEmpty { this.paymentToken })
            .put("respCode", "0000")
            .put("respDesc", "Payment UI completed, please use payment token for request transaction status inquiry API.")
        callback?.onResponse(JSONHelper.fromJson(result.toString(), TransactionResultResponse::class.java))
    }

    class PaymentUiActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val launcher = pending
            pending = null
            if (launcher == null) {
                finish()
                return
            }
            val webView = WebView(this)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = PGWWebViewClient(object : PGWWebViewTransactionStatusCallback {
                override fun onInquiry(paymentToken: String) {
                    // Only the first end of the page counts.
                    if (isFinishing) return
                    launcher.deliver(paymentToken)
                    finish()
                }
            }, null)
            setContentView(webView)
            webView.loadUrl(PGWSDK.getInstance().getPGWSDKParams().apiEnvironment.paymentUIUrl(launcher.paymentToken, ""))
        }
    }

    companion object {
        private var pending: PaymentUiLauncher? = null
    }
}
