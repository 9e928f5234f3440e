/*
 * Builds a PaymentRequest for loyalty-point payments from the shared customer data, the card
 * fields inherited from BaseCardPaymentBuilder, and its own card number, bank, country, token and
 * tokenize flag. The card number comes only from setCardNo, not from a constructor, and a card
 * number and a token can both be present at once. Setters chain by returning this.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.PaymentRequest

/**
 * Creates a LoyaltyPoint [PaymentRequest] object.
 */
class LoyaltyPointPaymentBuilder : BaseCardPaymentBuilder<LoyaltyPointPaymentBuilder> {

    /**
     * All of these fields start as null or false and are copied into the request as they stand, so
     * an unset card number gives a null cardNo.
     */
    private var cardNo: String? = null
    private var bank: String? = null
    private var country: String? = null
    private var tokenize = false
    private var token: String? = null

    constructor(paymentCode: PaymentCode?) {
        super.paymentCode = paymentCode
    }

    constructor(channelCode: String?) {
        super.paymentCode = PaymentCode(channelCode)
    }

    /**
     * Create a [PaymentRequest] object.
     */
    fun build(): PaymentRequest {
        // Copies every inherited card field, including loyaltyPoints, onto the fresh PaymentData;
        // installment periods that were never set arrive as -1, and expiry month and year arrive
        // as 0.
        val paymentData: PaymentData = buildData()
        paymentData.cardNo = cardNo
        paymentData.expiryMonth = expiryMonth
        paymentData.expiryYear = expiryYear
        paymentData.securityCode = securityCode
        paymentData.pin = pin
        paymentData.bank = bank
        paymentData.country = country
        paymentData.tokenize = tokenize
        paymentData.installmentInterestType = installmentInterestType
        paymentData.installmentPeriod = installmentPeriod
        paymentData.installmentPayLaterPeriod = installmentPayLaterPeriod
        paymentData.token = token
        paymentData.loyaltyPoints = loyaltyPoints

        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentData
        return paymentRequest
    }

    /**
     * Set the bank.
     */
    fun setBank(bank: String?): LoyaltyPointPaymentBuilder {
        this.bank = bank
        return this
    }

    /**
     * Set the card number.
     */
    fun setCardNo(cardNo: String?): LoyaltyPointPaymentBuilder {
        this.cardNo = cardNo
        return this
    }

    /**
     * Set the country.
     */
    fun setCountry(country: String?): LoyaltyPointPaymentBuilder {
        this.country = country
        return this
    }

    /**
     * Set the Token ID.
     */
    fun setToken(token: String?): LoyaltyPointPaymentBuilder {
        this.token = token
        return this
    }

    /**
     * Set whether the payment information should be tokenized.
     */
    fun setTokenize(tokenize: Boolean): LoyaltyPointPaymentBuilder {
        this.tokenize = tokenize
        return this
    }
}
