package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.Serializer
import unnamed.a
import unnamed.bp1
import unnamed.bv0
import unnamed.bx5
import unnamed.c
import unnamed.e
import unnamed.fp4
import unnamed.gf1
import unnamed.h
import unnamed.j
import unnamed.l91
import unnamed.mh2
import unnamed.q
import unnamed.rh5
import unnamed.vh7
import unnamed.wh5
import unnamed.xd3
import unnamed.y
import unnamed.yh5

@wh5
class PaymentValidationAdditional : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PaymentValidationAdditional> {
                // Reads back the one marker int and returns defaults, so cardNo and amount never
                // cross a Parcel.
                override fun createFromParcel(source: Parcel): PaymentValidationAdditional {
                    source.readInt()
                    return PaymentValidationAdditional()
                }

                override fun newArray(size: Int): Array<PaymentValidationAdditional?> {
                    return arrayOfNulls(size)
                }
            }

        fun serializer(): xd3<PaymentValidationAdditional> {
            return PaymentValidationAdditional.Serializer
        }

        // Fields still holding their default value are only written when the format asks for defaults
        @JvmStatic
        fun writeSelf(self: PaymentValidationAdditional, output: bv0, serialDesc: rh5) {
            // Each element is written when output.e(serialDesc) is true or when it differs from a
            // freshly built default instance.
            if (output.e(serialDesc)|| self.cardNo != CardNoValidation()) {
                output as bx5
                val obj = self.cardNo
                output.y(serialDesc, 0, CardNoValidation.Serializer, obj)
            }
            if (output.e(serialDesc)|| self.amount != AmountValidation()) {
                output as bx5
                val obj = self.amount
                output.y(serialDesc, 1, AmountValidation.Serializer, obj)
            }
            return
        }
    }

    object Serializer : mh2<PaymentValidationAdditional> {

        override val descriptor: rh5

        init {
            // The 2 here must equal the number of j calls. cardNo is element 0 and amount is
            // element 1.
            val fp = fp4("com.garrovo.pgw.sdk.android.model.PaymentValidationAdditional", this, 2)
            fp.j("cardNo", true)
            fp.j("amount", true)
            descriptor = fp
        }

        /**
         * Entry order must follow the descriptor: index 0 for cardNo, index 1 for amount.
         */
        override fun childSerializers(): Array<xd3<*>> {
            val t0 = CardNoValidation.Serializer
            val t1 = AmountValidation.Serializer
            return arrayOf<xd3<*>>(t0, t1)
        }

        override fun deserialize(inputEncoder: l91): PaymentValidationAdditional {
            val desc = descriptor
            val input = inputEncoder.c(desc)
            var input2 = true
            // one bit per element index that was present in the input
            var seen = 0
            var cardNo: CardNoValidation? = null
            var amount: AmountValidation? = null
            while (input2) {
                val s = input.h(desc)
                when (s) {
                    -1 -> {
                        // No continue is needed here, because this branch leaves seen untouched.
                        input2 = false
                    }
                    0 -> {
                        // The previously decoded cardNo is passed back in together with the index.
                        cardNo = input.q(desc, 0, CardNoValidation.Serializer, cardNo)
                        seen = seen or 1
                    }
                    1 -> {
                        amount = input.q(desc, 1, AmountValidation.Serializer, amount)
                        seen = seen or 2
                    }
                    else -> {
                        // An index other than 0 or 1 throws without reaching input.a(desc).
                        gf1.b(s)
                    }
                }
            }
            input.a(desc)
            // The trailing null fills the serializationConstructorMarker parameter.
            return PaymentValidationAdditional(seen, cardNo, amount, null)
        }

        override fun typeParametersSerializers(): Array<xd3<*>> {
            return vh7.a
        }

        override fun serialize(encoder: bp1, obj: PaymentValidationAdditional) {
            val value = obj as PaymentValidationAdditional
            val desc = descriptor
            var output: bv0 = encoder.c(desc)
            val self = value as PaymentValidationAdditional
            PaymentValidationAdditional.writeSelf(self, output, desc)
            output.a(desc)
            return
        }
    }

    val cardNo: CardNoValidation?
    val amount: AmountValidation?

    // Fields whose bit is not set in seen1 fall back to their defaults
    constructor(
        seen1: Int, cardNo: CardNoValidation?, amount: AmountValidation?, serializationConstructorMarker: yh5?
    ) : super() {
        // Bit 1 marks cardNo and bit 2 marks amount. An absent element gets a new default
        // instance, and a present one keeps the decoded argument.
        if ((seen1 and 1) == 0) {
            this.cardNo =
                CardNoValidation()
        } else {
            this.cardNo = cardNo
        }
        if ((2 and seen1) == 0) {
            this.amount =
                AmountValidation()
        } else {
            this.amount = amount
        }
        return
    }

    /**
     * Gives the same values as the other constructor with seen1 = 0.
     */
    constructor() : super() {
        this.cardNo =
            CardNoValidation()
        this.amount =
            AmountValidation()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the marker int that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
