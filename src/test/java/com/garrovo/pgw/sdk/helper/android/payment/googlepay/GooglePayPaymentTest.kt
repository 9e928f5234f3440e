/*
 * Robolectric tests that drive PGWSDKHelper's Google Pay support and proceed calls against
 * WalletStandIn and check what comes back: the response code, the Base64 token and FX rate id, the
 * request JSON the wallet saw, and whether a response survives a parcel. Each test sets
 * WalletStandIn's fields first, builds a PaymentProviderRequest from provider JSON with request(),
 * and runs it through pay(). pay() plays the Android side: it runs the main looper, launches the
 * GooglePayPayment activity the helper started, and when that activity sends the payment sheet's
 * intent, runs the sheet and hands its result back.
 */
package com.garrovo.pgw.sdk.helper.android.payment.googlepay

import android.app.Activity
import android.os.Looper
import android.util.Base64
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.FXRate
import com.garrovo.pgw.sdk.android.model.PaymentProvider
import com.garrovo.pgw.sdk.android.throughParcel
import com.garrovo.pgw.sdk.helper.android.callback.PaymentResultResponseCallback
import com.garrovo.pgw.sdk.helper.android.core.PGWSDKHelper
import com.garrovo.pgw.sdk.helper.android.model.PaymentProviderRequest
import com.google.android.gms.wallet.PaymentSheetActivity
import com.google.android.gms.wallet.WalletStandIn
import org.json.JSONObject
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
class GooglePayPaymentTest {
    /**
     * "XX" maps to no card network, and "1,234.50" carries a grouping comma; the request test
     * expects ["VISA","MASTERCARD"] and "1234.50" from these.
     */
    private val provider = """{"channels":["MA","VI","XX"],"capabilities":["PAN_ONLY"],
        "merchantDetails":{"id":"M1","name":"Shop","countryCode":"TH"},
        "transactionDetails":{"amount":"1,234.50","currencyCode":"THB"}}"""
    /**
     * Payment data whose token "tok-1" sits at paymentMethodData.tokenizationData.token; the
     * proceed test expects it back Base64 encoded.
     */
    private val paid = """{"paymentMethodData":{"tokenizationData":{"token":"tok-1"}}}"""

    /**
     * WalletStandIn is a singleton whose fields outlive a test, so a setting left over from one
     * test would change the next one's outcome.
     */
    @Before
    fun setUp() = WalletStandIn.reset()

    private fun request(providerJson: String = provider, fxJson: String? = null) =
        PaymentProviderRequest(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
            paymentProvider = JSONHelper.fromJson(providerJson, PaymentProvider::class.java)
            // With no fxJson the request has no FX rate, and the wallet request keeps the
            // provider's amount and currency; with one, the FX amount and currency replace them
            // (35.10 USD in the proceed test).
            fxRate = fxJson?.let { JSONHelper.fromJson(it, FXRate::class.java) }
        }

    /**
     * Calls the helper as an app does, then plays what Android would: the payment activity's start
     * and, when it opens the payment sheet, the sheet and its result.
     */
    private fun pay(
        request: PaymentProviderRequest,
        call: (PGWSDKHelper, PaymentProviderRequest, PaymentResultResponseCallback<GooglePayPaymentResultResponse>) -> Unit
    ): GooglePayPaymentResultResponse {
        // Collects every callback; single() at the end fails the test unless exactly one response
        // arrived.
        val responses = mutableListOf<GooglePayPaymentResultResponse>()
        call(PGWSDKHelper.getInstance(), request, object : PaymentResultResponseCallback<GooglePayPaymentResultResponse> {
            override fun onResponse(response: GooglePayPaymentResultResponse) {
                responses.add(response)
            }
        })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Runs work the helper posted to the main looper, such as the stub Task's listeners, so
        // that a response sent without any activity is already in.
        shadowOf(Looper.getMainLooper()).idle()
        // When the helper started no activity, the response must already be in responses.
        app.nextStartedActivity?.let { started ->
            val payment = Robolectric.buildActivity(GooglePayPayment::class.java, started).setup().get()
            // The activity's wallet call completes through listeners posted to the main looper, so
            // this runs them before the sheet request is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // Set only when the activity launched a pending intent, here the resolvable status's
            // sheet; a failure status throws a plain ApiException, and then no sheet is shown.
            shadowOf(payment).lastIntentSenderRequest?.let { sheetRequest ->
                sheetRequest.send()
                // Sending the pending intent only records PaymentSheetActivity as started;
                // building it runs onCreate, which sets the result and finishes.
                val sheet = Robolectric.buildActivity(PaymentSheetActivity::class.java, app.nextStartedActivity).setup().get()
                // Robolectric does not route results by itself, so the sheet's result is passed
                // back with the request code the activity used.
                shadowOf(payment).callOnActivityResult(sheetRequest.requestCode, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
            }
        }
        return responses.single()
    }

    private fun support(request: PaymentProviderRequest = request()) = pay(request) { h, r, c -> h.supportGooglePayPayment(paymentProviderRequest = r, callback = c) }

    private fun proceed(request: PaymentProviderRequest = request()) = pay(request) { h, r, c -> h.proceedGooglePayPayment(paymentProviderRequest = r, callback = c) }

    @Test
    fun supportFollowsTheWalletReadiness() {
        // A wallet that is not ready gives "0003", and a ready one gives "0000".
        assertEquals("0003", support().responseCode)
        WalletStandIn.readyToPay = true
        assertEquals("0000", support().responseCode)
    }

    @Test
    fun proceedReturnsTheTokenBase64EncodedWithTheFxRateId() {
        WalletStandIn.readyToPay = true
        WalletStandIn.paymentData = paid
        val response = proceed(request(fxJson = """{"id":"FX9","amount":"35.10","currencyCode":"USD"}"""))

        assertEquals("0000", response.responseCode)
        // The token is Base64 with NO_WRAP, so decoding gives back exactly "tok-1".
        assertEquals("tok-1", String(Base64.decode(response.token, Base64.NO_WRAP)))
        assertEquals("FX9", response.fxRateId)
        // lastRequestJson holds the last request the wallet saw.
        val transaction = JSONObject(WalletStandIn.lastRequestJson!!).getJSONObject("transactionInfo")
        assertEquals("35.10", transaction.getString("totalPrice"))
        assertEquals("USD", transaction.getString("currencyCode"))
    }

    @Test
    fun requestCarriesTheProviderNetworksAmountAndCurrency() {
        WalletStandIn.readyToPay = true
        proceed()

        val json = JSONObject(WalletStandIn.lastRequestJson!!)
        val card = json.getJSONArray("allowedPaymentMethods").getJSONObject(0).getJSONObject("parameters")
        assertEquals("""["VISA","MASTERCARD"]""", card.getJSONArray("allowedCardNetworks").toString())
        assertEquals("""["PAN_ONLY"]""", card.getJSONArray("allowedAuthMethods").toString())
        val transaction = json.getJSONObject("transactionInfo")
        assertEquals("1234.50", transaction.getString("totalPrice"))
        assertEquals("THB", transaction.getString("currencyCode"))
        assertEquals("TH", transaction.getString("countryCode"))
    }

    @Test
    fun proceedReportsTheSheetOutcome() {
        WalletStandIn.readyToPay = true
        // Ready, but no payment data set: the sheet answers RESULT_CANCELED, which gives "0002".
        assertEquals("0002", proceed().responseCode)

        // Payment data with no tokenizationData gives "0001".
        WalletStandIn.paymentData = """{"paymentMethodData":{}}"""
        assertEquals("0001", proceed().responseCode)

        // paymentData from the step before is still set, but failureStatus makes loadPaymentData
        // throw first, so no sheet is shown.
        WalletStandIn.failureStatus = 7
        val failed = proceed()
        assertEquals("0004", failed.responseCode)
        assertEquals(7, failed.googlePayResult.statusCode)
        // The message is the status code's name from CommonStatusCodes, not the Status message
        // text.
        assertEquals("NETWORK_ERROR", failed.googlePayResult.message)
    }

    @Test
    fun responsesSurviveAParcel() {
        // Compares the listed fields, including the raw payment data JSON in h.
        fun fields(r: GooglePayPaymentResultResponse) = listOf(
            r.responseCode, r.responseDescription, r.token, r.fxRateId,
            r.googlePayResult.paymentData?.h, r.googlePayResult.statusCode, r.googlePayResult.message
        )
        WalletStandIn.readyToPay = true
        WalletStandIn.paymentData = paid
        val paidResponse = proceed(request(fxJson = """{"id":"FX9","amount":"35.10","currencyCode":"USD"}"""))
        assertEquals(fields(paidResponse), fields(throughParcel(paidResponse)))

        // This response has no payment data, so the h field is null both before and after the
        // parcel.
        WalletStandIn.failureStatus = 7
        val failed = proceed()
        assertEquals(fields(failed), fields(throughParcel(failed)))
    }

    @Test
    fun providerMissingRequiredFieldsIsRejected() {
        WalletStandIn.readyToPay = true
        // This provider has no channels, capabilities or merchantDetails, so countryCode is
        // missing too.
        val response = proceed(request("""{"transactionDetails":{"amount":"10","currencyCode":"THB"}}"""))

        assertEquals("0099", response.responseCode)
        // Passing the description as the assertion message shows the actual text when the check
        // fails.
        assertTrue(response.responseDescription, response.responseDescription.contains("for channels, capabilities, countryCode, these"))
    }
}
