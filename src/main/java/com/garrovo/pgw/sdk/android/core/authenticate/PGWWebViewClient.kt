/*
 * Forwards WebView page and navigation events to an optional client callback, and asks for a
 * transaction-status inquiry when a page start matches the payment info URL or the app-scheme URL.
 * Both shouldOverrideUrlLoading variants report the URL, load it into the same view themselves and
 * return true.
 */
package com.garrovo.pgw.sdk.android.core.authenticate

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback

import java.util.regex.Pattern

class PGWWebViewClient(
  private val transactionStatusCallback: PGWWebViewTransactionStatusCallback?,
  private val webViewClientCallback: PGWWebViewClientCallback?,
): WebViewClient() {
  /**
   * Group 3 holds everything after the last "/#/info/", and it becomes the payment token.
   */
  private val paymentUrlPattern = "(?i)^https://([a-zA-Z0-9\\-]+).paygate.example/payment/(.*)/#/info/(.*)"
  /**
   * A URL that matches only this pattern still triggers the inquiry, but with an empty token.
   */
  private val appSchemePattern ="(?i)^pgw(.*)://paygate.example(.*)"

  override fun onPageFinished(view: WebView, url: String) {
    super.onPageFinished(view, url)
    webViewClientCallback?.onPageFinished(url)
  }

  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    webViewClientCallback?.onPageStarted(url)

    val matchesPaymentUrl = Pattern.compile(paymentUrlPattern, Pattern.CASE_INSENSITIVE).matcher(url).matches()
    val matchesApp2C2PSchemePattern = Pattern.compile(appSchemePattern, Pattern.CASE_INSENSITIVE).matcher(url).matches()
    if (!(matchesPaymentUrl || matchesApp2C2PSchemePattern)) return
    // The client callback has already been told about the page start, so returning here skips only
    // the inquiry.
    if (transactionStatusCallback == null) return

    var paymentToken = ""
    if (matchesPaymentUrl) {
      try {
        val matcher = Pattern.compile(paymentUrlPattern, Pattern.CASE_INSENSITIVE).matcher(url)
        // Because matches() already held, the loop runs once; a URL ending in "/#/info/abc" yields
        // the token "abc".
        while (matcher.find()) {
          paymentToken = matcher.group(3) ?: ""
        }
      } catch (_: Exception) {}
    }
    transactionStatusCallback.onInquiry(paymentToken)
  }

  @TargetApi(Build.VERSION_CODES.N)
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    if(request.url?.toString()?.isNotEmpty() == true) {
      val urls = request.url.toString()
      webViewClientCallback?.shouldOverrideUrlLoading(urls)
      view.loadUrl(request.url.toString())
    }else {
      webViewClientCallback?.shouldOverrideUrlLoading("")
    }
    // Returning true means the WebView does not navigate by itself; only the loadUrl call above
    // loads anything, so an empty URL loads nothing.
    return true
  }

  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    webViewClientCallback?.shouldOverrideUrlLoading(url)
    view.loadUrl(url)
    return true
  }
}
