/*
 * Calls the SDK's public API in sequence against a GatewayStub. Initialization from built params
 * comes first, then three gateway calls on one payment token. Each call is awaited with awaitCall
 * and printed through fold's success or failure branch. The stub's URL goes into pgw.api.url
 * before initialize, and the stub is stopped at the end.
 */
package examples

import com.garrovo.pgw.sdk.android.awaitCall
import com.garrovo.pgw.sdk.android.builder.CardPaymentBuilder
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest
import gateway.GatewayStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SDK as an app uses it, with Robolectric as the Android host and the gateway stand-in as the
 * gateway: initialize, payment options, a card payment, then the transaction status.
 */
@RunWith(RobolectricTestRunner::class)
class SdkExample {
    @Test
    fun run() {
        val gateway = GatewayStub.start(0)
        System.setProperty("pgw.api.url", gateway.url())
        PGWSDK.initialize(PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).setLocale("en").build())
        val sdk = PGWSDK.getInstance()
        println("configuration: " + sdk.getConfiguration())
        val token = "example-payment-token"

        // The lambda's it is the callback that the SDK call reports to; the first fold lambda
        // prints a response, the second a failure.
        awaitCall { sdk.paymentOption(PaymentOptionRequest(token), it) }.fold({
            println("paymentOption: ${it.responseCode} ${it.responseDescription}, merchant ${it.merchantInfo.name}, " +
                "categories ${it.channels.map { category -> category.code }}")
        }, { println("paymentOption failed: $it") })

        val request = TransactionResultRequest(token)
        // The card fields land in PaymentData's transient fields and reach the gateway only inside
        // securePayToken, which is computed when the request is encoded.
        request.payment = CardPaymentBuilder("CC", "4111111111111111").setExpiryMonth(12).setExpiryYear(2030)
            .setSecurityCode("123").setName("Example Payer").setEmail("payer@example.com").build()
        awaitCall { sdk.proceedTransaction(request, it) }.fold({
            println("proceedTransaction: ${it.responseCode} ${it.responseDescription}, channel ${it.channelCode}, " +
                "invoice ${it.invoiceNo}, ${it.type} ${it.data}")
        }, { println("proceedTransaction failed: $it") })
        // This runs after proceedTransaction's outcome is printed and before transactionStatus, so
        // the stub's last recorded request is the transaction's own body.
        println("sent to the gateway: " + gateway.requests.last().body)

        awaitCall { sdk.transactionStatus(TransactionStatusRequest(token), it) }.fold({
            println("transactionStatus: ${it.responseCode} ${it.responseDescription}, invoice ${it.invoiceNo}")
        }, { println("transactionStatus failed: $it") })
        gateway.stop()
    }
}
