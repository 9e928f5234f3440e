package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.PaymentRequest

/**
 * Creates a CustomerToken [PaymentRequest] object.
 * @constructor Creates a CustomerToken payment builder.
 * @param channelCode the channel code of the payment.
 * @param token the token of the payment.
 */
class CustomerTokenPaymentBuilder : BaseCardPaymentBuilder<CustomerTokenPaymentBuilder> {

    private var token: String? = null

    /**
     * Both the code and the token may be null. Neither is checked here or in build.
     */
    constructor(paymentCode: PaymentCode?, token: String?) {
        super.paymentCode = paymentCode
        this.token = token
    }

    constructor(channelCode: String?, token: String?) {
        super.paymentCode = PaymentCode(channelCode)
        this.token = token
    }

    /**
     * Create a [PaymentRequest] object.
     */
    fun build(): PaymentRequest {
        // Loyalty points, bank, country and tokenize are not copied here. Setting loyalty points
        // on this builder has no effect on the request.
        val paymentData: PaymentData = buildData()
        paymentData.token = token
        paymentData.expiryMonth = expiryMonth
        paymentData.expiryYear = expiryYear
        paymentData.securityCode = securityCode
        paymentData.pin = pin
        paymentData.installmentInterestType = installmentInterestType
        paymentData.installmentPeriod = installmentPeriod
        paymentData.installmentPayLaterPeriod = installmentPayLaterPeriod

        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentData
        return paymentRequest
    }
}
