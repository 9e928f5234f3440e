package com.garrovo.pgw.sdk.android.callback

/**
 * Told the payment token once the payment page reaches its end, so the app can ask for the
 * transaction status.
 */
interface PGWWebViewTransactionStatusCallback {
    fun onInquiry(paymentToken: String)
}
