/*
 * Checks which page starts make PGWWebViewClient ask for a transaction inquiry. Of five URLs
 * passed to onPageStarted, the return page yields its token. Both app-scheme URLs yield an empty
 * token, even the one whose query carries paymentToken. The payment page and an unrelated site
 * yield no inquiry, yet all five reach the page-started callback.
 */
package com.garrovo.pgw.sdk.android.core.authenticate

import android.webkit.WebView
import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PGWWebViewClientTest {
    @Test
    fun reportsTheTokenOfInfoPagesAndAppSchemeOnly() {
        val inquiries = mutableListOf<String>()
        val started = mutableListOf<String>()
        val client = PGWWebViewClient(object : PGWWebViewTransactionStatusCallback {
            override fun onInquiry(paymentToken: String) {
                inquiries.add(paymentToken)
            }
        }, object : PGWWebViewClientCallback {
            override fun onPageStarted(url: String) {
                started.add(url)
            }

            override fun onPageFinished(url: String) {}

            override fun shouldOverrideUrlLoading(url: String) {}
        })
        val webView = WebView(RuntimeEnvironment.getApplication())
        // Calling onPageStarted directly with a null favicon exercises the client without loading
        // anything in the WebView.
        client.onPageStarted(webView, APIEnvironment.Production.paymentResponseReturnUrl("abc123"), null)
        client.onPageStarted(webView, "pgwcom.example.app://paygate.example", null)
        client.onPageStarted(webView, "pgwcom.example.app://paygate.example?paymentToken=abc123", null)
        client.onPageStarted(webView, APIEnvironment.Production.paymentUIUrl("abc123", ""), null)
        client.onPageStarted(webView, "https://example.com/", null)
        assertEquals(listOf("abc123", "", ""), inquiries)
        assertEquals(5, started.size)
    }
}
