/*
 * Checks that proceedTransaction with a paymentUI request opens the payment page and reports the
 * transaction once the page returns. A host activity, held by the request, starts
 * PaymentUiActivity. Its first content child is a WebView that loads the sandbox payment URL. A
 * return-page start on that WebView's client then completes the callback and finishes the page.
 * Requests lacking an activity or a token must fail instead.
 */
package com.garrovo.pgw.sdk.android.proguard

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import com.garrovo.pgw.sdk.android.awaitCall
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.model.PaymentUIRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import com.garrovo.pgw.sdk.android.resetSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentUiTest {
    @Before
    fun initialize() {
        resetSdk()
        PGWSDK.initialize(PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).build())
    }

    /**
     * The activity is held in the paymentUI part, so passing null builds a request that
     * proceedTransaction must reject.
     */
    private fun request(token: String, activity: Activity?) = TransactionResultRequest(token).apply { paymentUI = PaymentUIRequest(activity) }

    @Test
    fun showsThePaymentPageAndReportsTheResultPage() {
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: TransactionResultResponse? = null
        PGWSDK.getInstance().proceedTransaction(request("tok-ui", app), object : APIResponseCallback<TransactionResultResponse> {
            override fun onResponse(response: TransactionResultResponse) {
                result = response
            }

            // Throwing here makes any failure callback fail the test at once.
            override fun onFailure(error: Throwable) = throw error
        })
        // Robolectric does not launch started activities, so the intent the host recorded is used
        // to build the payment activity by hand.
        val page = Robolectric.buildActivity(PaymentUiLauncher.PaymentUiActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(APIEnvironment.Sandbox.paymentUIUrl("tok-ui", ""), shadowOf(webView).lastLoadedUrl)

        // The result is checked without idling the looper, so the callback and finish are expected
        // to happen inside this onPageStarted call.
        shadowOf(webView).webViewClient.onPageStarted(webView, APIEnvironment.Sandbox.paymentResponseReturnUrl("tok-ui"), null)
        assertEquals("tok-ui", result!!.paymentToken)
        assertEquals("0000", result!!.responseCode)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRequestWithoutActivityOrTokenFails() {
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null activity and an empty token must each end in onFailure.
        assertTrue(awaitCall<TransactionResultResponse> { PGWSDK.getInstance().proceedTransaction(request("tok", null), it) }.isFailure)
        assertTrue(awaitCall<TransactionResultResponse> { PGWSDK.getInstance().proceedTransaction(request("", app), it) }.isFailure)
    }
}
