/*
 * Collects card, account, token, installment, issue date, loyalty and QR details for a payment
 * channel. On build(), it copies them onto the data object from the base builder's buildData() and
 * wraps that data with the payment code in a PaymentRequest. Setters can be called in any order
 * and repeatedly; only the last value of each field counts. build() reads the fields at the moment
 * it is called.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.LoyaltyPoint
import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest
import java.util.ArrayList

class UniversalPaymentBuilder : BasePaymentBuilder<UniversalPaymentBuilder> {
    private var accountNo: String? = null
    private var cardNo: String? = null
    /**
     * Integer fields that no setter touched are still copied, so the request carries 0 for the
     * expiry and issue month and year unless they were set.
     */
    private var expiryMonth: Int = 0
    private var expiryYear: Int = 0
    private var securityCode: String? = null
    private var pin: String? = null
    private var bank: String? = null
    private var country: String? = null
    private var tokenize: Boolean = false
    private var installmentInterestType: String? = null
    private var token: String? = null
    private var qrType: String? = null
    private var loyaltyPoints: ArrayList<LoyaltyPoint>? = null
    private var issuedMonth: Int = 0
    private var issuedYear: Int = 0
    /**
     * Both installment periods default to -1, not 0. A builder that never calls their setters
     * sends -1 for each.
     */
    private var installmentPeriod: Int = -1
    private var installmentPayLaterPeriod: Int = -1

    constructor(paymentCode: PaymentCode?) {
        this.paymentCode = paymentCode
    }

    constructor(channelCode: String?) {
        this.paymentCode = PaymentCode(channelCode)
    }

    /**
     * All three codes go to PaymentCode together, while the single-string constructor passes only
     * the channel code.
     */
    constructor(channelCode: String?, agentCode: String?, agentChannelCode: String?) {
        this.paymentCode = PaymentCode(channelCode, agentCode, agentChannelCode)
    }

    fun build(): PaymentRequest {
        val data = buildData()

        // Every field is assigned, nulls and defaults included, so whatever buildData() left in
        // these properties is overwritten. For example, an unset qrType is written as null here.
        data.also {
            it.accountNo = accountNo
            it.cardNo = cardNo
            it.expiryMonth = expiryMonth
            it.expiryYear = expiryYear
            it.securityCode = securityCode
            it.pin = pin
            it.bank = bank
            it.country = country
            it.tokenize = tokenize
            it.installmentInterestType = installmentInterestType
            it.installmentPeriod = installmentPeriod
            it.token = token
            it.qrType = qrType
            it.installmentPayLaterPeriod = installmentPayLaterPeriod
            it.loyaltyPoints = loyaltyPoints
            it.issuedMonth = issuedMonth
            it.issuedYear = issuedYear
        }

        return PaymentRequest().also {
            it.code = paymentCode
            it.data = data
        }
    }

    /**
     * These setters store null as given, unlike setType in the QR builder. Passing null therefore
     * clears an earlier value instead of keeping it.
     */
    fun setAccountNo(accountNo: String?): UniversalPaymentBuilder {
        this.accountNo = accountNo
        return this
    }

    fun setBank(bank: String?): UniversalPaymentBuilder {
        this.bank = bank
        return this
    }

    fun setCardNo(cardNo: String?): UniversalPaymentBuilder {
        this.cardNo = cardNo
        return this
    }

    fun setCountry(country: String?): UniversalPaymentBuilder {
        this.country = country
        return this
    }

    fun setExpiryMonth(expiryMonth: Int): UniversalPaymentBuilder {
        this.expiryMonth = expiryMonth
        return this
    }

    fun setExpiryYear(expiryYear: Int): UniversalPaymentBuilder {
        this.expiryYear = expiryYear
        return this
    }

    fun setInstallmentInterestType(installmentInterestType: String?): UniversalPaymentBuilder {
        this.installmentInterestType = installmentInterestType
        return this
    }

    fun setInstallmentPayLaterPeriod(installmentPayLaterPeriod: Int): UniversalPaymentBuilder {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod
        return this
    }

    fun setInstallmentPeriod(installmentPeriod: Int): UniversalPaymentBuilder {
        this.installmentPeriod = installmentPeriod
        return this
    }

    fun setIssuedMonth(issuedMonth: Int): UniversalPaymentBuilder {
        this.issuedMonth = issuedMonth
        return this
    }

    fun setIssuedYear(issuedYear: Int): UniversalPaymentBuilder {
        this.issuedYear = issuedYear
        return this
    }

    /**
     * The builder keeps the caller's list itself rather than a copy. Changes made to that list
     * before build() reach the request.
     */
    fun setLoyaltyPoints(loyaltyPoints: ArrayList<LoyaltyPoint>?): UniversalPaymentBuilder {
        this.loyaltyPoints = loyaltyPoints
        return this
    }

    fun setPin(pin: String?): UniversalPaymentBuilder {
        this.pin = pin
        return this
    }

    fun setQRType(qrType: String?): UniversalPaymentBuilder {
        this.qrType = qrType
        return this
    }

    fun setSecurityCode(securityCode: String?): UniversalPaymentBuilder {
        this.securityCode = securityCode
        return this
    }

    fun setToken(token: String?): UniversalPaymentBuilder {
        this.token = token
        return this
    }

    /**
     * Only stores the flag; build() passes it on unchanged alongside the card or token fields.
     */
    fun setTokenize(tokenize: Boolean): UniversalPaymentBuilder {
        this.tokenize = tokenize
        return this
    }
}
