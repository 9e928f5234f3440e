/*
 * Builds a PaymentRequest that holds only a PaymentCode and the shared data from buildData, with
 * no fields of its own; the code comes from a given PaymentCode or from a channel code string.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

/**
 * Digital Currency [PaymentRequest] object.
 */
class DigitalCurrencyBuilder : BasePaymentBuilder<DigitalCurrencyBuilder> {

    constructor(paymentCode: PaymentCode) {
        super.paymentCode = paymentCode
    }

    constructor(channelCode: String) {
        super.paymentCode = PaymentCode(channelCode)
    }

    /**
     * Create a [PaymentRequest] object.
     */
    fun build(): PaymentRequest {
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = buildData()
        return paymentRequest
    }
}
