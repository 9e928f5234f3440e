package com.garrovo.pgw.sdk.android.model

import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.securepay.Payload
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The data of a payment request, filled by the payment builders. Card fields are @Transient: they
 * leave only inside securePayToken, which is built from them and paymentToken on each encode.
 * Equality covers the constructor fields, so PaymentRequest can skip an all-default data.
 */
@Serializable
data class PaymentData(
    @SerialName("fxRateID")
    var fxRateId: String? = null,
    var name: String? = null,
    var email: String? = null,
    var mobileNo: String? = null,
    var paymentExpiry: String? = null,
    var customerNote: String? = null,
    var billingAddress1: String? = null,
    var billingAddress2: String? = null,
    var billingAddress3: String? = null,
    var billingCity: String? = null,
    var billingState: String? = null,
    var billingPostalCode: String? = null,
    var billingCountryCode: String? = null,
    var shippingAddress1: String? = null,
    var shippingAddress2: String? = null,
    var shippingAddress3: String? = null,
    var shippingCity: String? = null,
    var shippingState: String? = null,
    var shippingPostalCode: String? = null,
    var shippingCountryCode: String? = null,
    var accountNo: String? = null,
    var token: String? = null,
    var tokenize: Boolean = false,
    var bank: String? = null,
    var country: String? = null,
    var qrType: String? = null,
    var installmentInterestType: String? = null,
    var installmentPeriod: Int = -1,
    var installmentPayLaterPeriod: Int = -1,
    var loyaltyPoints: ArrayList<LoyaltyPoint>? = null,
    @Transient var paymentToken: String? = null,
    @Transient var cardNo: String? = null,
    @Transient var expiryMonth: Int = 0,
    @Transient var expiryYear: Int = 0,
    @Transient var issuedMonth: Int = 0,
    @Transient var issuedYear: Int = 0,
    @Transient var securityCode: String? = null,
    @Transient var pin: String? = null,
) {
    // Recomputed from the card fields each time the data is serialized; "" when no card field is
    // set or the token cannot be built.
    @SerialName("securePayToken")
    private var securePayToken: String = ""
        get() {
            field = try {
                if (cardNo.isNullOrEmpty() && securityCode.isNullOrEmpty() && pin.isNullOrEmpty() &&
                    expiryMonth == 0 && expiryYear == 0 && issuedMonth == 0 && issuedYear == 0
                ) {
                    ""
                } else {
                    val payload = Payload()
                    payload.cardNo = cardNo ?: ""
                    payload.expiryMonth = expiryMonth
                    payload.expiryYear = expiryYear
                    payload.issuedMonth = issuedMonth
                    payload.issuedYear = issuedYear
                    payload.securityCode = securityCode ?: ""
                    payload.pin = pin ?: ""
                    payload.paymentToken = paymentToken ?: ""
                    PGWSDK.getInstance().securePaySDK.token(payload)
                }
            } catch (e: Exception) {
                ""
            }
            return field
        }
}
