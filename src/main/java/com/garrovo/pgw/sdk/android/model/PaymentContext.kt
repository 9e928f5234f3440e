/*
 * Groups the code, input, validation and info objects of one payment into a single serializable
 * unit, each starting as a default instance. The file-level directive makes the validation
 * property use PaymentValidation.Serializer in place of a generated serializer. Parcelling writes
 * only a marker and restores a context built from defaults.
 */
@file:kotlinx.serialization.UseSerializers(PaymentValidation.Serializer::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentContext() : Parcelable {
    @SerialName("code")
    val code: PaymentCode = PaymentCode("")

    @SerialName("input")
    val input: PaymentInput = PaymentInput()

    @SerialName("validation")
    val validation: PaymentValidation = PaymentValidation()

    @SerialName("info")
    val info: PaymentInfo = PaymentInfo()

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the property values are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentContext> = object : Parcelable.Creator<PaymentContext> {
            override fun createFromParcel(parcel: Parcel): PaymentContext {
                parcel.readInt()
                return PaymentContext()
            }

            override fun newArray(size: Int): Array<PaymentContext?> {
                return arrayOfNulls(size)
            }
        }
    }
}
