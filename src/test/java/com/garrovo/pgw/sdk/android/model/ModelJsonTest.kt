/*
 * Checks how JSONHelper maps gateway JSON onto the model classes and back. Channels, groups and
 * rewards are expected in sequenceNo order. Unknown keys are ignored, and missing or null values
 * take defaults. Short response keys fill the long fields, and malformed input gives a default
 * instance instead of an exception. A payment request is also round-tripped and parsed inside a
 * transaction request.
 */
package com.garrovo.pgw.sdk.android.model

import com.garrovo.pgw.sdk.android.builder.QRPaymentBuilder
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionResponse
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionResponse
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelJsonTest {

    @Test
    fun paymentOptionResponseHoldsMerchantSortedChannelsAndConfiguration() {
        // Categories and groups are out of sequence order, several keys differ from the model's
        // names (merchantDetails, fx, mcp, dcc), and somethingNew is unknown and must not break
        // parsing.
        val json = """{"paymentToken":"pt","merchantDetails":{"id":"M1","name":"Shop","countryCode":"TH"},
            "channelCategories":[
              {"sequenceNo":3,"code":"WALLET","groups":[{"sequenceNo":2,"code":"G2"},{"sequenceNo":1,"code":"G1"}]},
              {"sequenceNo":1,"code":"CARD","name":"Cards","default":true}],
            "configuration":{"payment":{"tokenize":true,"fx":{"mcp":{"active":true,"terms":"T"},"dcc":{"terms":"D"}}},
              "notification":{"facebook":true}},
            "somethingNew":1}"""
        val response = JSONHelper.fromJson(json, PaymentOptionResponse::class.java)
        assertEquals("pt", response.paymentToken)
        assertEquals("M1", response.merchantInfo.id)
        assertEquals("TH", response.merchantInfo.countryCode)
        // CARD has sequenceNo 1 and WALLET 3, so CARD comes first though it is second in the
        // array; G1 and G2 are sorted the same way.
        assertEquals(listOf("CARD", "WALLET"), response.channels.map { it.code })
        assertEquals("Cards", response.channels[0].name)
        assertTrue(response.channels[0].default)
        assertEquals(listOf("G1", "G2"), response.channels[1].groups.map { it.code })
        val payment = response.configurationInfo.payment
        assertTrue(payment.tokenize)
        assertTrue(payment.exchangeRate.multipleCurrencyPricing.active)
        assertEquals("T", payment.exchangeRate.multipleCurrencyPricing.terms)
        assertEquals("D", payment.exchangeRate.dynamicCurrencyConversion.terms)
        assertTrue(response.configurationInfo.notification.facebook)
        // line is absent from notification, so it must take its false default.
        assertEquals(false, response.configurationInfo.notification.line)
    }

    @Test
    fun loyaltyPointInfoResponseHoldsItsRewardsBySequence() {
        // providerID fills providerId; one reward has a null id and a quantity instead of a point.
        val json = """{"providerID":"P","rewards":[{"sequenceNo":2,"id":"R2","name":"Miles","point":10.5},
            {"sequenceNo":1,"id":null,"name":"Voucher","quantity":2}]}"""
        val response = JSONHelper.fromJson(json, LoyaltyPointInfoResponse::class.java)
        assertEquals("P", response.providerId)
        assertEquals(listOf("Voucher", "Miles"), response.rewards.map { it.name })
        // The null id becomes an empty string, and the integer quantity 2 reads as exactly 2.0,
        // hence the zero delta.
        assertEquals("", response.rewards[0].id)
        assertEquals(2.0, response.rewards[0].quantity, 0.0)
        assertEquals(10.5, response.rewards[1].point, 0.0)
    }

    @Test
    fun paymentRequestEncodesCodeAndDataAndDecodesBack() {
        val payment = QRPaymentBuilder("PNQR").setType("BASE64").setMobileNo("0800").build()
        val json = JSONHelper.toJson(payment)
        val sent = JSONObject(json)
        assertEquals("PNQR", sent.getJSONObject("code").getString("channelCode"))
        assertEquals("BASE64", sent.getJSONObject("data").getString("qrType"))

        val decoded = JSONHelper.fromJson(json, PaymentRequest::class.java)
        // code and data are nullable after decoding, so they are read through safe calls.
        assertEquals("PNQR", decoded.code?.channelCode)
        assertEquals("0800", decoded.data?.mobileNo)

        // Inside a transaction request the payment also takes the request's token.
        val request = TransactionResultRequest.parse("""{"paymentToken":"tok","payment":$json}""")
        // The nested data survives the outer parse, and its token is taken from the outer
        // paymentToken, since the payment JSON itself has none.
        assertEquals("BASE64", request.payment?.data?.qrType)
        assertEquals("tok", request.payment?.data?.paymentToken)
    }

    @Test
    fun shortResponseKeysFillResponseCodeAndDescription() {
        // respCode and respDesc are accepted in place of the long keys.
        val response = JSONHelper.fromJson("""{"respCode":"0000","respDesc":"Success"}""",
            CancelTransactionResponse::class.java)
        assertEquals("0000", response.responseCode)
        assertEquals("Success", response.responseDescription)
    }

    @Test
    fun malformedJsonGivesADefaultInstance() {
        // The input breaks off inside the merchantDetails array, so parsing fails; even respCode,
        // which comes before the break, is not kept.
        val response = JSONHelper.fromJson("""{"respCode":"0000","merchantDetails":[""", PaymentOptionResponse::class.java)
        assertEquals("", response.responseCode)
        assertEquals("", response.merchantInfo.id)
        assertTrue(response.channels.isEmpty())
    }
}
