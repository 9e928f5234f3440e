/*
 * Adds a QR type to the shared fields of BasePaymentBuilder and wraps the filled data, together
 * with the payment code, in a PaymentRequest.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class QRPaymentBuilder : BasePaymentBuilder<QRPaymentBuilder> {
    /**
     * Starts as "URL", and setType ignores null, so build() never writes a null type.
     */
    private var qrType: String? = "URL"

    constructor(paymentCode: PaymentCode?) {
        this.paymentCode = paymentCode
    }

    constructor(channelCode: String?) {
        this.paymentCode = PaymentCode(channelCode)
    }

    fun build(): PaymentRequest {
        val data = buildData()
        data.also {
            it.qrType = qrType
        }

        return PaymentRequest().also {
            it.code = paymentCode
            it.data = data
        }
    }

    fun setType(type: String?): QRPaymentBuilder {
        if (type !== null) {
            this.qrType = type
        }

        return this
    }
}
