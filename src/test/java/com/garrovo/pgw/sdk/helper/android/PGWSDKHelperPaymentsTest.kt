/*
 * Checks how PGWSDKHelper runs app-to-app payments by deep link and through two provider SDKs, and
 * what each path reports to its callback. Each flow starts from a PaymentProviderRequest holding
 * the host activity and a TransactionResultResponse decoded from JSON with data and fallbackData.
 * The helper posts to the main looper, the host starts a payment activity, and runStarted builds
 * it from the recorded intent. Responses collect in lists so order and count can be checked, and
 * each is sent through a parcel to show its fields survive. ZaloPaySDK.answerNextOrder and
 * OpenSdk.answerNextPayment set the answer the next payment gets.
 */
package com.garrovo.pgw.sdk.helper.android

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper

import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import com.garrovo.pgw.sdk.android.throughParcel
import com.garrovo.pgw.sdk.helper.android.callback.PaymentResultResponseCallback
import com.garrovo.pgw.sdk.helper.android.core.PGWSDKHelper
import com.garrovo.pgw.sdk.helper.android.model.PaymentProviderRequest
import com.garrovo.pgw.sdk.helper.android.payment.deeplink.DeepLinkPayment
import com.garrovo.pgw.sdk.helper.android.payment.deeplink.DeepLinkPaymentResultResponse
import com.garrovo.pgw.sdk.helper.android.payment.macaupass.MacauPassPaymentResultResponse
import com.garrovo.pgw.sdk.helper.android.payment.zalopay.ZaloPayPayment
import com.garrovo.pgw.sdk.helper.android.payment.zalopay.ZaloPayPaymentResultResponse
import com.macau.pay.sdk.OpenSdk

import kotlinx.serialization.json.Json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import vn.zalopay.sdk.ZaloPayError
import vn.zalopay.sdk.ZaloPaySDK

@RunWith(RobolectricTestRunner::class)
class PGWSDKHelperPaymentsTest {
    private lateinit var app: Application
    private lateinit var host: Activity
    /**
     * A getter, so each use asks PGWSDKHelper for its instance afresh.
     */
    private val helper get() = PGWSDKHelper.getInstance()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        PGWSDK.initialize(PGWSDKParamsBuilder(app, APIEnvironment.Sandbox).build())
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * data and fallbackData are spliced into the JSON unescaped, so they must hold no quotes or
     * backslashes; both default to empty, which validation reports as missing data.
     */
    private fun request(data: String = "", fallbackData: String = "") = PaymentProviderRequest(host).apply {
        transactionResultResponse = Json.decodeFromString(
            TransactionResultResponse.serializer(),
            """{"channelCode":"WALLET","data":"$data","fallbackData":"$fallbackData"}"""
        )
    }

    /**
     * Every response is appended, so a list of two shows the callback fired twice for one payment.
     */
    private fun <T> into(responses: MutableList<T>) = object : PaymentResultResponseCallback<T> {
        override fun onResponse(response: T) {
            responses += response
        }
    }

    /** Runs the helper's post, then creates the payment activity the app's activity started. */
    private fun <A : Activity> runStarted(activityClass: Class<A>): A {
        // The helper posts the start, so the looper must idle before the host has a started intent
        // to read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(activityClass.name, started.component?.className)
        return Robolectric.buildActivity(activityClass, started).setup().get()
    }

    // Deep link: only URIs with the scheme "wallet" open an app.
    private fun installWallet() {
        // With activity checks on, startActivity fails for intents that no registered activity
        // resolves, which the fallback test relies on.
        shadowOf(app).checkActivities(true)
        val packageManager = shadowOf(app.packageManager)
        // DeepLinkPayment is registered too, or starting it would fail once checks are on.
        packageManager.addActivityIfNotPresent(ComponentName(app, DeepLinkPayment::class.java))
        val wallet = ComponentName("com.example.wallet", "com.example.wallet.PayActivity")
        packageManager.addActivityIfNotPresent(wallet)
        packageManager.addIntentFilterForActivity(wallet, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("wallet")
        })
    }

    /**
     * Intents are compared through toUri(0), since Intent has no value equality.
     */
    private fun fields(r: DeepLinkPaymentResultResponse) =
        listOf(r.responseCode, r.responseDescription, r.paymentToken, r.data, r.fallbackData, r.intent.toUri(0))

    private fun fields(r: ZaloPayPaymentResultResponse) = listOf(
        r.responseCode, r.responseDescription, r.data, r.fallbackData,
        r.result?.transactionId, r.result?.zpTransToken, r.result?.appTransId, r.result?.error
    )

    private fun fields(r: MacauPassPaymentResultResponse) =
        listOf(r.responseCode, r.responseDescription, r.payResult?.resultStatus, r.data, r.fallbackData)

    private fun comeBack(uri: String) {
        // A return to the app is played out by creating DeepLinkPayment from a VIEW intent on the
        // app's pgw scheme.
        Robolectric.buildActivity(DeepLinkPayment::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
    }

    @Test
    fun deepLinkOpensTheAppThenTheAppReturnsThePaymentToken() {
        installWallet()
        val responses = mutableListOf<DeepLinkPaymentResultResponse>()
        helper.proceedDeepLinkPayment(request(data = "wallet://pay?order=1"), into(responses))
        val payment = runStarted(DeepLinkPayment::class.java)

        // The first response, 0003, arrives as the wallet is opened, before any return.
        assertEquals(listOf("0003"), responses.map { it.responseCode })
        assertEquals(Uri.parse("wallet://pay?order=1"), shadowOf(payment).nextStartedActivity.data)
        assertEquals(true, payment.isFinishing)

        // The + in tok+en is expected to survive unchanged as the paymentToken, not to become a
        // space.
        comeBack("pgw${app.packageName}://paygate.example?paymentToken=tok+en")
        // A return without paymentToken is expected to give 0001 and an empty token, the third
        // entry below.
        comeBack("pgw${app.packageName}://paygate.example")

        assertEquals(listOf("0003", "0000", "0001"), responses.map { it.responseCode })
        assertEquals(listOf("", "tok+en", ""), responses.map { it.paymentToken })
        // Each response must read back from a parcel with the same fields, as when passed between
        // activities.
        responses.forEach { assertEquals(fields(it), fields(throughParcel(it))) }
    }

    @Test
    fun deepLinkFallsBackWhenTheDataOpensNoApp() {
        installWallet()
        val responses = mutableListOf<DeepLinkPaymentResultResponse>()
        helper.proceedDeepLinkPayment(request(data = "missing://pay", fallbackData = "wallet://store"), into(responses))
        runStarted(DeepLinkPayment::class.java)

        assertEquals(listOf("0004", "0003"), responses.map { it.responseCode })
        assertEquals(listOf("missing://pay", ""), responses.map { it.data })
    }

    @Test
    fun invalidRequestsListTheMissingValues() {
        val deepLink = mutableListOf<DeepLinkPaymentResultResponse>()
        val zaloPay = mutableListOf<ZaloPayPaymentResultResponse>()
        val macauPass = mutableListOf<MacauPassPaymentResultResponse>()
        helper.proceedDeepLinkPayment(PaymentProviderRequest(host), into(deepLink))
        // A request without a transaction response lists three names, a null request lists four
        // starting with paymentProviderRequest, and empty data on proceedMacauPassPayment lists
        // only data.
        helper.proceedZaloPayPayment(paymentProviderRequest = null, callback = into(zaloPay))
        helper.proceedMacauPassPayment(paymentProviderRequest = request(), callback = into(macauPass))
        // One idle delivers all three validation responses, and none of them starts an activity.
        shadowOf(Looper.getMainLooper()).idle()

        val missing = "Validation failed due to invalid value for %s, these value are required for the payment."
        assertEquals("0099", deepLink.single().responseCode)
        assertEquals(String.format(missing, "transactionResultResponse, data, fallbackData"), deepLink.single().responseDescription)
        assertEquals("0099", zaloPay.single().responseCode)
        assertEquals(String.format(missing, "paymentProviderRequest, transactionResultResponse, activity, data"), zaloPay.single().responseDescription)
        assertEquals("0099", macauPass.single().responseCode)
        assertEquals(String.format(missing, "data"), macauPass.single().responseDescription)
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun zaloPayAnswersReachTheCallback() {
        val expected = mapOf(
            ZaloPaySDK.Answer.SUCCEEDED to "0000",
            ZaloPaySDK.Answer.CANCELED to "0001",
            ZaloPaySDK.Answer.FAILED to "0002"
        )
        for ((answer, code) in expected) {
            val responses = mutableListOf<ZaloPayPaymentResultResponse>()
            // Set before each proceed, so each order in the loop gets its own answer.
            ZaloPaySDK.answerNextOrder(answer)
            helper.proceedZaloPayPayment(paymentProviderRequest = request(data = "order-token"), callback = into(responses))
            val payment = runStarted(ZaloPayPayment::class.java)

            val response = responses.single()
            assertEquals(code, response.responseCode)
            assertEquals("order-token", response.data)
            // The data passed in comes back as zpTransToken; only a succeeded answer must carry a
            // transaction id, and only a failed one an error.
            assertEquals("order-token", response.result?.zpTransToken)
            if (answer == ZaloPaySDK.Answer.SUCCEEDED) assertNotEquals("", response.result?.transactionId)
            assertEquals(if (answer == ZaloPaySDK.Answer.FAILED) ZaloPayError.PAYMENT_FAILED else null, response.result?.error)
            assertEquals(true, payment.isFinishing)
            assertEquals(fields(response), fields(throughParcel(response)))
        }
    }

    @Test
    fun macauPassStatusesMapToResponseCodes() {
        // A linked map keeps this order; 6004 and 8000 both map to 0001, and 4000 and an empty
        // status both to 0003.
        val expected = linkedMapOf(
            "6001" to "0000", "6004" to "0001", "8000" to "0001", "9000" to "0002", "4000" to "0003", "" to "0003"
        )
        for ((status, code) in expected) {
            val responses = mutableListOf<MacauPassPaymentResultResponse>()
            OpenSdk.answerNextPayment(status)
            helper.proceedMacauPassPayment(paymentProviderRequest = request(data = "order", fallbackData = "store"), callback = into(responses))
            // No payment activity is built on this path; idling the looper alone is expected to
            // deliver the response.
            shadowOf(Looper.getMainLooper()).idle()

            val response = responses.single()
            // The status is the assertion message, so a failure names the mapping that broke.
            assertEquals(status, code, response.responseCode)
            assertEquals(status, response.payResult?.resultStatus)
            assertEquals(listOf("order", "store"), listOf(response.data, response.fallbackData))
            assertEquals(fields(response), fields(throughParcel(response)))
        }
    }
}
