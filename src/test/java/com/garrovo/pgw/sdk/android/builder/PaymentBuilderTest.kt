/*
 * Checks how the payment builders shape what the SDK sends, and how card data is sealed before it
 * leaves. Each test starts from a freshly reset SDK initialised for the sandbox. Each payment is
 * read back as the JSON payment object of a TransactionResultRequest, the form proceedTransaction
 * serialises. The last test opens a secure pay token and checks its header and byte layout.
 */
package com.garrovo.pgw.sdk.android.builder

import android.util.Base64
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.PaymentRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.resetSdk
import com.garrovo.pgw.sdk.android.securepay.Payload
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentBuilderTest {
    @Before
    fun initialize() {
        // Clearing the static instance and stored params first keeps SDK state from an earlier
        // test in the same process from carrying over.
        resetSdk()
        PGWSDK.initialize(PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).build())
    }

    /** The payment as proceedTransaction sends it. */
    private fun sent(payment: PaymentRequest): JSONObject {
        val request = TransactionResultRequest("tok")
        request.payment = payment
        // Only the payment object is returned from the serialised request, so the token value
        // plays no part in the assertions.
        return JSONObject(JSONHelper.toJson(request)).getJSONObject("payment")
    }

    @Test
    fun cardDataLeavesOnlyInsideTheSecurePayToken() {
        val payment = CardPaymentBuilder("CC", "4111111111111111").setSecurityCode("123").setExpiryMonth(12).setExpiryYear(2030)
            .setName("Jane").setEmail("jane@example.com").setBank("B1").setTokenize(true).build()
        val sent = sent(payment)
        assertEquals("CC", sent.getJSONObject("code").getString("channelCode"))
        val data = sent.getJSONObject("data")
        assertEquals("Jane", data.getString("name"))
        assertEquals("jane@example.com", data.getString("email"))
        assertEquals("B1", data.getString("bank"))
        assertTrue(data.getBoolean("tokenize"))
        // Each card field name is the assertion message, so a failure names the field that leaked
        // into the plain data.
        for (card in listOf("cardNo", "securityCode", "expiryMonth", "expiryYear", "pin")) assertFalse(card, data.has(card))
        // Exactly two dot-separated parts are expected, the base64 header and the base64 encrypted
        // body that the last test decodes.
        assertEquals(2, data.getString("securePayToken").split(".").size)
        // Searching the whole serialised payment, not only data, catches the card number under any
        // key.
        assertFalse(sent.toString().contains("4111111111111111"))
    }

    @Test
    fun qrAndUniversalBuildersCarryTheirFields() {
        val qr = sent(QRPaymentBuilder("PNQR").setType("BASE64").setMobileNo("0800").build())
        assertEquals("PNQR", qr.getJSONObject("code").getString("channelCode"))
        assertEquals("BASE64", qr.getJSONObject("data").getString("qrType"))
        assertEquals("0800", qr.getJSONObject("data").getString("mobileNo"))
        // A QR payment has no card data, yet securePayToken is still sent, as an empty string
        // rather than left out.
        assertEquals("", qr.getJSONObject("data").getString("securePayToken"))

        // The second and third constructor arguments come back as agentCode and agentChannelCode
        // under code, and installmentPeriod travels as a JSON number.
        val universal = sent(UniversalPaymentBuilder("123", "BBL", "DEEPLINK").setAccountNo("001").setToken("ct").setInstallmentPeriod(6).build())
        val code = universal.getJSONObject("code")
        assertEquals("BBL", code.getString("agentCode"))
        assertEquals("DEEPLINK", code.getString("agentChannelCode"))
        val data = universal.getJSONObject("data")
        assertEquals("001", data.getString("accountNo"))
        assertEquals("ct", data.getString("token"))
        assertEquals(6, data.getInt("installmentPeriod"))
    }

    @Test
    fun secureTokenHoldsHeaderKeyCiphertextAndTag() {
        val payload = Payload().apply { cardNo = "4111111111111111"; paymentToken = "tok" }
        // The token comes from the initialised SDK's securePaySDK, so the sandbox choice made in
        // initialize decides the kid prefix checked below.
        val (header, body) = PGWSDK.getInstance().securePaySDK.token(payload).split(".")
        val headerJson = JSONObject(String(Base64.decode(header, Base64.DEFAULT)))
        assertEquals("2.1.0", headerJson.getString("version"))
        assertTrue(headerJson.getString("kid").startsWith("sandbox_"))
        val encrypted = Base64.decode(body, Base64.DEFAULT)
        // 65-byte ephemeral public key, then the ciphertext of the payload JSON and a 16-byte tag.
        assertEquals(4, encrypted[0].toInt())
        // The ciphertext is as long as the payload JSON, so nothing is padded; a 100-byte payload
        // gives 65 + 100 + 16 = 181 bytes.
        assertEquals(65 + payload.build().toByteArray().size + 16, encrypted.size)
    }
}
