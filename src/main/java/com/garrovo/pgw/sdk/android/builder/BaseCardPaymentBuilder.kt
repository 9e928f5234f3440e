/*
 * Holds the card-related fields shared by card-style builders and offers chainable setters for
 * them. Subclasses read these public fields in their own build methods when filling PaymentData.
 * Each setter returns the receiver cast to T, so chaining keeps the concrete builder type.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.LoyaltyPoint
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
sealed class BaseCardPaymentBuilder<T> : BasePaymentBuilder<T>() {

    var securityCode: String? = null
    var pin: String? = null
    var installmentInterestType: String? = null
    var expiryMonth: Int = 0
    var expiryYear: Int = 0
    var loyaltyPoints: ArrayList<LoyaltyPoint>? = null
    /**
     * Both installment periods start at -1 and expiry month and year start at 0, and build copies
     * them into the request unchanged unless a setter is called.
     */
    var installmentPeriod: Int = -1
    var installmentPayLaterPeriod: Int = -1

    fun setExpiryMonth(month: Int): T {
        this.expiryMonth = month
        return this as T
    }

    fun setExpiryYear(year: Int): T {
        this.expiryYear = year
        return this as T
    }

    fun setInstallmentInterestType(installmentInterestType: String?): T {
        this.installmentInterestType = installmentInterestType
        return this as T
    }

    fun setInstallmentPayLaterPeriod(installmentPayLaterPeriod: Int): T {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod
        return this as T
    }

    fun setInstallmentPeriod(installmentPeriod: Int): T {
        this.installmentPeriod = installmentPeriod
        return this as T
    }

    fun setLoyaltyPoints(loyaltyPoints: ArrayList<LoyaltyPoint>?): T {
        this.loyaltyPoints = loyaltyPoints
        return this as T
    }

    fun setPin(pin: String?): T {
        this.pin = pin
        return this as T
    }

    fun setSecurityCode(securityCode: String?): T {
        this.securityCode = securityCode
        return this as T
    }
}
