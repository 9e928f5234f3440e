/*
 * Holds payer, card, billing and shipping details as strings, serialized through
 * kotlinx.serialization and passed between Android components as a Parcelable. The class has no
 * constructor parameters, so the no-argument constructor leaves every property at its default.
 * Parceling goes through writeToParcel and CREATOR together: one int is written and the same one
 * int is read, and any change to either side must keep the two in the same order.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PaymentInput : Parcelable {
    /**
     * Each property defaults to the same one-letter string.
     */
    val name: String = "I"
    val email: String = "I"
    val mobileNo: String = "I"
    val cardNo: String = "I"
    val expiryDate: String = "I"
    val securityCode: String = "I"
    val pin: String = "I"
    val token: String = "I"
    val accountNo: String = "I"
    val billingAddress1: String = "I"
    val billingAddress2: String = "I"
    val billingAddress3: String = "I"
    val billingCity: String = "I"
    val billingState: String = "I"
    val billingPostalCode: String = "I"
    val billingCountryCode: String = "I"
    val shippingAddress1: String = "I"
    val shippingAddress2: String = "I"
    val shippingAddress3: String = "I"
    val shippingCity: String = "I"
    val shippingState: String = "I"
    val shippingPostalCode: String = "I"
    val shippingCountryCode: String = "I"
    val customerNote: String = "I"
    val issuedDate: String = "I"

    companion object {
        // Parcels carry no field data; a restored instance holds the defaults.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInput> = object : Parcelable.Creator<PaymentInput> {
            override fun createFromParcel(parcel: Parcel): PaymentInput {
                // Reads the int that writeToParcel wrote and ignores its value, keeping the
                // parcel's read position in step with the write side.
                parcel.readInt()
                return PaymentInput()
            }
            override fun newArray(size: Int): Array<PaymentInput?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The constant 1 is the whole payload and flags is unused.
        writeInt(1)
    }
}
