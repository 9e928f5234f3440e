package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.PaymentRequest

/**
 * Creates a Buy Now Pay Later [PaymentRequest] object.
 * @constructor Creates a Buy Now Pay Later payment builder.
 * @param channelCode the channel code of the payment.
 */
class BuyNowPayLaterPaymentBuilder : BasePaymentBuilder<BuyNowPayLaterPaymentBuilder> {

    /**
     * -1 until set, and sent as is.
     */
    private var installmentPayLaterPeriod: Int = -1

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
        // The common fields come first. The pay-later period is then added to that same fresh
        // object.
        val paymentData: PaymentData = buildData()
        paymentData.installmentPayLaterPeriod = installmentPayLaterPeriod

        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentData
        return paymentRequest
    }

    /**
     * Set the pay later period.
     */
    fun setInstallmentPayLaterPeriod(installmentPayLaterPeriod: Int): BuyNowPayLaterPaymentBuilder {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod
        return this
    }
}
