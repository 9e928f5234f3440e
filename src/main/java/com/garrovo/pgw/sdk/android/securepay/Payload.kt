/*
 * Holds the card and payment fields for one request and serializes them, with fixed client
 * metadata, into a JSON string through build(). The SDK encrypts that string as the token body.
 * maskedCardNo() gives a display form of the card number without changing the stored value.
 */
package com.garrovo.pgw.sdk.android.securepay

import org.json.JSONObject

class Payload {

    /**
     * Captured once at construction, so a later build() still reports the creation time.
     */
    private val timestamp = System.currentTimeMillis()
    private val clientVersion = "2.1.0"
    private val clientType = "ANDROID"
    var cardNo: String = ""
    /**
     * -1 marks an unset month or year, and build() sends it unchanged.
     */
    var expiryMonth: Int = -1
    var expiryYear: Int = -1
    var issuedMonth: Int = -1
    var issuedYear: Int = -1
    var securityCode: String = ""
    var pin: String = ""
    var merchantId: String = ""
    var paymentToken: String = ""

    // Keeps the first eight and the last four characters and masks the rest with "X".
    fun maskedCardNo(): String {
        return if (cardNo.isNotEmpty() && cardNo.length > 12) {
            val firstEight = cardNo.substring(IntRange(0, 7))
            val lastFour = cardNo.substring(IntRange(cardNo.length - 4, cardNo.length - 1))
            return StringBuilder(firstEight).apply {
                // The count of masked characters is the length minus 12: "1234567890123456" gives
                // 4 and becomes "12345678XXXX3456", while 12 or fewer characters return an empty
                // string.
                val count = cardNo.length - 12
                for (i in IntRange(0, count - 1)) append("X")
            }.append(lastFour).toString()
        } else ""
    }

    fun build(): String {
        return JSONObject(
            mapOf(
                "timestamp" to timestamp,
                "clientVersion" to clientVersion,
                "clientType" to clientType,
                "cardNo" to cardNo,
                "expiryMonth" to expiryMonth,
                "expiryYear" to expiryYear,
                "issuedMonth" to issuedMonth,
                "issuedYear" to issuedYear,
                "securityCode" to securityCode,
                "pin" to pin,
                "merchantID" to merchantId,
                "paymentToken" to paymentToken
            )
        ).toString()
    }
}
