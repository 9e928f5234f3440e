/*
 * Builds a PaymentRequest that pairs a PaymentCode, given whole or built from three strings, with
 * the shared data from buildData.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

@Suppress("UNCHECKED_CAST")
sealed class BaseAlternativePaymentMethodBuilder<T> : BasePaymentBuilder<T> {

    constructor(paymentCode: PaymentCode) {
        this.paymentCode = paymentCode
    }

    constructor(
        channelCode: String,
        agentCode: String,
        agentChannelCode: String
    ) {
        // The three strings are passed to PaymentCode in the order they are received.
        this.paymentCode = PaymentCode(channelCode, agentCode, agentChannelCode)
    }

    fun build(): PaymentRequest {
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = buildData()
        return paymentRequest
    }
}
