/*
 * Collects customer and address details common to every payment builder and turns them into a
 * PaymentData through buildData, which the concrete builders call before adding their own fields.
 * Setters store values and return the receiver cast to T, the concrete builder type, so calls
 * chain without casts. Nothing is validated, and null values are accepted and passed through.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.UserAddress

/**
 * The cast in each setter is unchecked because of type erasure, so it only holds when T is the
 * subclass itself, as in BuyNowPayLaterPaymentBuilder<BuyNowPayLaterPaymentBuilder>.
 */
@Suppress("UNCHECKED_CAST")
sealed class BasePaymentBuilder<T> {

    private var name: String? = null
    private var mobileNo: String? = null
    private var email: String? = null
    private var fxRateId: String? = null
    private var paymentExpiry: String? = null
    private var customerNote: String? = null
    private var userAddress: UserAddress? = null
    /**
     * This is public so subclass constructors can set it and build methods can copy it into
     * PaymentRequest.code.
     */
    var paymentCode: PaymentCode? = null

    fun setCustomerNote(customerNote: String?): T {
        this.customerNote = customerNote
        return this as T
    }

    fun setEmail(email: String?): T {
        this.email = email
        return this as T
    }

    fun setFXRateId(fxRateId: String?): T {
        this.fxRateId = fxRateId
        return this as T
    }

    fun setMobileNo(mobileNo: String?): T {
        this.mobileNo = mobileNo
        return this as T
    }

    fun setName(name: String?): T {
        this.name = name
        return this as T
    }

    fun setPaymentExpiry(paymentExpiry: String?): T {
        this.paymentExpiry = paymentExpiry
        return this as T
    }

    fun setUserAddress(userAddress: UserAddress?): T {
        this.userAddress = userAddress
        return this as T
    }

    /**
     * Each call creates a new PaymentData, so a builder can be reused, and later setter calls do
     * not change data that was already returned.
     */
    fun buildData(): PaymentData {
        val paymentData = PaymentData()
        paymentData.fxRateId = fxRateId
        paymentData.name = name
        paymentData.email = email
        paymentData.mobileNo = mobileNo
        paymentData.paymentExpiry = paymentExpiry
        paymentData.customerNote = customerNote
        // Billing and shipping fields are copied only when the matching address object exists;
        // otherwise those PaymentData fields keep their initial values.
        userAddress?.let { address ->
            address.userBillingAddress?.let { billingAddress ->
                paymentData.billingAddress1 = billingAddress.address1
                paymentData.billingAddress2 = billingAddress.address2
                paymentData.billingAddress3 = billingAddress.address3
                paymentData.billingCity = billingAddress.city
                paymentData.billingState = billingAddress.state
                paymentData.billingPostalCode = billingAddress.postalCode
                paymentData.billingCountryCode = billingAddress.countryCode
            }
            address.userShippingAddress?.let { shippingAddress ->
                paymentData.shippingAddress1 = shippingAddress.address1
                paymentData.shippingAddress2 = shippingAddress.address2
                paymentData.shippingAddress3 = shippingAddress.address3
                paymentData.shippingCity = shippingAddress.city
                paymentData.shippingState = shippingAddress.state
                paymentData.shippingPostalCode = shippingAddress.postalCode
                paymentData.shippingCountryCode = shippingAddress.countryCode
            }
        }
        return paymentData
    }
}
