/*
 * Drives each gateway call of PGWSDK against a local HTTP gateway and checks both the request it
 * receives and the response the callback gets. Before each test the SDK is reset and the gateway
 * started. Its URL is set as the pgw.api.url system property, and the SDK is initialised for the
 * sandbox with a client id and locale. After each test the property is cleared and the gateway
 * stopped. The shared call helper waits for the callback, then checks the last recorded request's
 * path, headers and body clientId, and the response code.
 */
package com.garrovo.pgw.sdk.android.proguard

import com.garrovo.pgw.sdk.android.awaitCall
import com.garrovo.pgw.sdk.android.builder.CardPaymentBuilder
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.model.api.BaseResponse
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoRequest
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest
import com.garrovo.pgw.sdk.android.resetSdk
import gateway.GatewayStub
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GatewayCallsTest {
    /**
     * Started anew in start, so each test sees only its own requests.
     */
    private lateinit var gateway: GatewayStub
    /**
     * A getter, not a stored value, so tests that call initialize again reach the new instance.
     */
    private val sdk get() = PGWSDK.getInstance()

    @Before
    fun start() {
        resetSdk()
        gateway = GatewayStub.start(0)
        // The address is taken from the running gateway, not fixed, and set before initialize
        // builds the SDK.
        System.setProperty("pgw.api.url", gateway.url())
        PGWSDK.initialize(PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).setClientId("client-9").setLocale("en").build())
    }

    @After
    fun stop() {
        System.clearProperty("pgw.api.url")
        gateway.stop()
    }

    /** The call's response, after checking the request that the stand-in saw for it. */
    private fun <T : BaseResponse> call(path: String, apiType: String = "CORE", call: (com.garrovo.pgw.sdk.android.callback.APIResponseCallback<T>) -> Unit): T {
        // getOrThrow rethrows any error given to onFailure, so a failed call ends the test before
        // the request checks.
        val response = awaitCall(call).getOrThrow()
        // last() takes the newest recorded request, the one for the call just made, and throws if
        // none was recorded.
        val seen = gateway.requests.last()
        // Every path is expected under the same prefix, for example /payment/4.3/Payment for
        // proceedTransaction.
        assertEquals("/payment/4.3$path", seen.path)
        // Only paymentOption passes UI; every other call in this class keeps the CORE default.
        assertEquals(apiType, seen.headers["X-PGW-API-Type"])
        assertEquals("ANDROID", seen.headers["X-PGW-Client-Type"])
        assertEquals("4.7.1", seen.headers["X-PGW-Client-Version"])
        // The client id header carries the app's package name, while the body's clientId is the id
        // given to the params builder.
        assertEquals(RuntimeEnvironment.getApplication().packageName, seen.headers["X-PGW-Client-ID"])
        assertEquals("client-9", JSONObject(seen.body).getString("clientId"))
        assertEquals("0000", response.responseCode)
        return response
    }

    @Test
    fun paymentOptionAndDetail() {
        // The token is nested under ui in the request string, yet the response and the sent body
        // are both expected to hold it at the top level as paymentToken.
        val option = call("/PaymentOption", "UI") { sdk.paymentOption(PaymentOptionRequest("""{"ui":{"paymentToken":"tok-1"}}"""), it) }
        assertEquals("tok-1", option.paymentToken)
        assertEquals("tok-1", JSONObject(gateway.requests.last().body).getString("paymentToken"))
        assertEquals("MERCHANT", option.merchantInfo.id)
        val detail = call("/paymentOptionDetails") {
            sdk.paymentOptionDetail(PaymentOptionDetailRequest.parse("""{"paymentToken":"tok-1","categoryCode":"CC","groupCode":"VI"}"""), it)
        }
        assertEquals("VI", detail.groupCode)
    }

    @Test
    fun proceedTransactionSendsThePayment() {
        val request = TransactionResultRequest("tok-2")
        request.payment = CardPaymentBuilder("CC", "4111111111111111").build()
        val result = call("/Payment") { sdk.proceedTransaction(request, it) }
        assertEquals("tok-2", result.paymentToken)
        assertEquals("CC", result.channelCode)
        // The request does not fix the invoice number, so only a non-empty one is required.
        assertTrue(result.invoiceNo.isNotEmpty())
        val sent = JSONObject(gateway.requests.last().body).getJSONObject("payment")
        assertEquals("CC", sent.getJSONObject("code").getString("channelCode"))
    }

    @Test
    fun theOtherCalls() {
        // The expected invoice number is INV plus the hex of the token's String.hashCode, so
        // transactionStatus and cancelTransaction must agree for the same token.
        assertEquals("INV" + Integer.toHexString("tok-3".hashCode()),
            call("/transactionStatus") { sdk.transactionStatus(TransactionStatusRequest("tok-3"), it) }.invoiceNo)
        assertEquals("INV" + Integer.toHexString("tok-3".hashCode()),
            call("/cancelTransaction") { sdk.cancelTransaction(CancelTransactionRequest("tok-3"), it) }.invoiceNo)
        assertEquals("tok-3", call("/customerTokenInfo") { sdk.customerTokenInfo(CustomerTokenInfoRequest("tok-3"), it) }.paymentToken)
        assertEquals("STUB", call("/exchangeRate") { sdk.exchangeRate(ExchangeRateRequest("tok-3"), it) }.providerCode)
        val loyalty = call("/loyaltyPointInfo") {
            // Built with parse so the providerID key is read; the response is expected to carry P1
            // back as providerId.
            sdk.loyaltyPointInfo(LoyaltyPointInfoRequest.parse("""{"paymentToken":"tok-3","providerID":"P1"}"""), it)
        }
        assertEquals("P1", loyalty.providerId)
        assertEquals("Success", call("/paymentNotification") { sdk.paymentNotification(PaymentNotificationRequest("tok-3"), it) }.responseDescription)
        assertEquals("tok-3", call("/userPreference") { sdk.userPreference(UserPreferenceRequest("tok-3"), it) }.paymentToken)
        // The only request here built without a payment token.
        val init = call("/initialization") { sdk.systemInitialization(SystemInitializationRequest(), it) }
        assertEquals("en", init.initialization.locales[0].code)
    }

    @Test
    fun anEmptyTokenGetsTheGatewaysError() {
        // The call helper is bypassed because it requires 0000; 9041 still arrives through
        // onResponse, not onFailure.
        val response = awaitCall { sdk.transactionStatus(TransactionStatusRequest(""), it) }.getOrThrow()
        assertEquals("9041", response.responseCode)
    }

    @Test
    fun onlyAnSdkWithLoggingLogsTheExchange() {
        call("/transactionStatus") { sdk.transactionStatus(TransactionStatusRequest("tok-5"), it) }
        // The first exchange runs with logging off, so nothing may be logged under the Retrofit
        // tag.
        assertTrue(ShadowLog.getLogsForTag("Retrofit").isEmpty())
        // Re-initialising with logging on replaces the instance that sdk returns, so the second
        // call must log a line with both path and token.
        PGWSDK.initialize(PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).setClientId("client-9").setLog(true).build())
        call("/transactionStatus") { sdk.transactionStatus(TransactionStatusRequest("tok-5"), it) }
        assertTrue(ShadowLog.getLogsForTag("Retrofit").any { it.msg.contains("/transactionStatus") && it.msg.contains("tok-5") })
    }

    @Test
    fun aPortWhereNothingListensEndsInFailure() {
        // After stop, nothing listens at url(), so the connection cannot be made and the callback
        // must get a failure.
        gateway.stop()
        System.setProperty("pgw.api.url", gateway.url())
        PGWSDK.initialize(PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).build())
        val result = awaitCall { sdk.transactionStatus(TransactionStatusRequest("tok-4"), it) }
        assertTrue(result.isFailure)
    }
}
