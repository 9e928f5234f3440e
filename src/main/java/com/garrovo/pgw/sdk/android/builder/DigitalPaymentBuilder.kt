/*
 * Builds a PaymentRequest for digital payments by taking the shared data from buildData and adding
 * an account number, an existing token and a tokenize flag. The constructors only set the payment
 * code, and the other fields come from the chainable setters, each of which returns this.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.PaymentRequest

/**
 * Creates a digital [PaymentRequest] object.
 */
class DigitalPaymentBuilder : BasePaymentBuilder<DigitalPaymentBuilder> {

    /**
     * tokenize defaults to false, and accountNo and token stay null unless their setters are
     * called.
     */
    private var tokenize = false
    private var accountNo: String? = null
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
        // The fields are written after buildData so they land on the same fresh PaymentData
        // instance.
        val paymentData: PaymentData = buildData()
        paymentData.accountNo = accountNo
        paymentData.tokenize = tokenize
        paymentData.token = token

        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentData
        return paymentRequest
    }

    /**
     * Set the account no.
     */
    fun setAccountNo(accountNo: String?): DigitalPaymentBuilder {
        this.accountNo = accountNo
        return this
    }

    /**
     * Set the Token ID.
     */
    fun setToken(token: String?): DigitalPaymentBuilder {
        this.token = token
        return this
    }

    /**
     * Set whether the payment information should be tokenized.
     */
    fun setTokenize(tokenize: Boolean): DigitalPaymentBuilder {
        this.tokenize = tokenize
        return this
    }
}
