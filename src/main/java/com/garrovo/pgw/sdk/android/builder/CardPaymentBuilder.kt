package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.PaymentRequest

/**
 * Creates a Card [PaymentRequest] object.
 * @constructor Creates a card payment builder.
 * @param channelCode the channel code of the payment.
 * @param cardNo the card number of the payment.
 */
class CardPaymentBuilder : BaseCardPaymentBuilder<CardPaymentBuilder> {

    private var cardNo: String? = null
    private var bank: String? = null
    private var country: String? = null
    /**
     * False unless setTokenize is called.
     */
    private var tokenize = false

    constructor(paymentCode: PaymentCode, cardNo: String) {
        super.paymentCode = paymentCode
        this.cardNo = cardNo
    }

    constructor(channelCode: String, cardNo: String) {
        super.paymentCode = PaymentCode(channelCode)
        this.cardNo = cardNo
    }

    /**
     * These two constructors leave cardNo null. This class has no setter for it, so the request
     * carries a null card number.
     */
    constructor(channelCode: String) {
        super.paymentCode = PaymentCode(channelCode)
    }

    constructor(paymentCode: PaymentCode) {
        super.paymentCode = paymentCode
    }

    /**
     * Create a [PaymentRequest] object.
     */
    fun build(): PaymentRequest {
        // Every inherited card field is copied except nothing is filtered. Unset values go through
        // as their defaults: null, 0 for expiry, -1 for installment periods. Bank, country and
        // tokenize come only from this class.
        val paymentData = buildData()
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
        paymentData.loyaltyPoints = loyaltyPoints

        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentData
        return paymentRequest
    }

    /**
     * Set the bank.
     */
    fun setBank(bank: String?): CardPaymentBuilder {
        this.bank = bank
        return this
    }

    /**
     * Set the country.
     */
    fun setCountry(country: String?): CardPaymentBuilder {
        this.country = country
        return this
    }

    /**
     * Set whether the payment information should be tokenized.
     */
    fun setTokenize(tokenize: Boolean): CardPaymentBuilder {
        this.tokenize = tokenize
        return this
    }

}
