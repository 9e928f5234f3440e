package com.garrovo.pgw.sdk.android.callback

/**
 * Page events of a payment page shown through PGWWebViewClient.
 */
interface PGWWebViewClientCallback {
    fun onPageStarted(url: String)

    fun onPageFinished(url: String)

    fun shouldOverrideUrlLoading(url: String)
}
