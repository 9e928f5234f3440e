/*
 * Wraps two nested values, a CardNoValidation and an AmountValidation, and gives them the same
 * hand-written kotlinx.serialization path as PaymentValidation, which embeds this type as its
 * element 23. Serializer.serialize brackets writeSelf, which writes element 0 and element 1 unless
 * the format skips defaults and they match fresh default instances. deserialize loops over decoder
 * indices, marks bit 1 for cardNo and bit 2 for amount, and hands the mask to the seen1
 * constructor, which gives any absent element a new default. Parcel support carries a single int
 * and rebuilds a default instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import unnamed.SerializableModel

@SerializableModel
class PaymentValidationAdditional : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static field, the name Android's Parcelable machinery looks up.
         */
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PaymentValidationAdditional> {
                // Reads and discards the int that writeToParcel writes. The returned instance
                // holds fresh default cardNo and amount values.
                override fun createFromParcel(source: Parcel): PaymentValidationAdditional {
                    source.readInt()
                    return PaymentValidationAdditional()
                }

                override fun newArray(size: Int): Array<PaymentValidationAdditional?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Returns the nested Serializer. Inside this file cardNo is reached through
         * CardNoValidation.serializer() and amount through AmountValidation.Serializer, and
         * writeSelf, childSerializers and deserialize must use the same serializer for each
         * element.
         */
        fun serializer(): KSerializer<PaymentValidationAdditional> {
            return PaymentValidationAdditional.Serializer
        }

        // Fields still holding their default value are only written when the format asks for defaults
        @JvmStatic
        fun writeSelf(self: PaymentValidationAdditional, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each element is written when output.shouldEncodeElementDefault is true or when it differs from a
            // freshly built default instance.
            if (output.shouldEncodeElementDefault(serialDesc, 0)|| self.cardNo != CardNoValidation()) {
                val obj = self.cardNo
                output.encodeNullableSerializableElement(serialDesc, 0, CardNoValidation.serializer(), obj)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1)|| self.amount != AmountValidation()) {
                val obj = self.amount
                output.encodeNullableSerializableElement(serialDesc, 1, AmountValidation.Serializer, obj)
            }
            return
        }
    }

    object Serializer : GeneratedSerializer<PaymentValidationAdditional> {

        override val descriptor: SerialDescriptor

        init {
            // The 2 here must equal the number of addElement calls. cardNo is element 0 and amount is
            // element 1.
            val fp = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.PaymentValidationAdditional", this, 2)
            fp.addElement("cardNo", true)
            fp.addElement("amount", true)
            descriptor = fp
        }

        /**
         * Order matches the addElement calls, with cardNo at index 0 and amount at index 1.
         * Swapping entries would pair each field with the other's serializer.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val t0 = CardNoValidation.serializer()
            val t1 = AmountValidation.Serializer
            return arrayOf<KSerializer<*>>(t0, t1)
        }

        /**
         * Example: an input that contains only amount gives seen = 2, so the constructor keeps the
         * decoded amount and builds a new CardNoValidation for cardNo. An empty structure gives
         * seen = 0 and two defaults.
         */
        override fun deserialize(inputEncoder: Decoder): PaymentValidationAdditional {
            val desc = descriptor
            val input = inputEncoder.beginStructure(desc)
            var input2 = true
            // one bit per element index that was present in the input
            var seen = 0
            var cardNo: CardNoValidation? = null
            var amount: AmountValidation? = null
            while (input2) {
                val s = input.decodeElementIndex(desc)
                when (s) {
                    -1 -> {
                        input2 = false
                    }
                    0 -> {
                        // The current local is passed as the previous value. A repeated element
                        // decodes again and replaces it, and the OR leaves seen unchanged.
                        cardNo = input.decodeSerializableElement(desc, 0, CardNoValidation.serializer(), cardNo)
                        seen = seen or 1
                    }
                    1 -> {
                        amount = input.decodeSerializableElement(desc, 1, AmountValidation.Serializer, amount)
                        seen = seen or 2
                    }
                    else -> {
                        // An index other than 0 or 1 throws without reaching input.endStructure(desc).
                        throw UnknownFieldException(s)
                    }
                }
            }
            input.endStructure(desc)
            // The trailing null fills the SerializationConstructorMarker slot, which the
            // constructor does not read.
            return PaymentValidationAdditional(seen, cardNo, amount, null)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }

        override fun serialize(encoder: Encoder, obj: PaymentValidationAdditional) {
            val value = obj as PaymentValidationAdditional
            val desc = descriptor
            var output: CompositeEncoder = encoder.beginStructure(desc)
            val self = value as PaymentValidationAdditional
            PaymentValidationAdditional.writeSelf(self, output, desc)
            output.endStructure(desc)
            return
        }
    }

    /**
     * Set by both constructors and never reassigned. An absent element yields a new default rather
     * than null.
     */
    val cardNo: CardNoValidation?
    val amount: AmountValidation?

    // Fields whose bit is not set in seen1 fall back to their defaults
    constructor(
        seen1: Int, cardNo: CardNoValidation?, amount: AmountValidation?, serializationConstructorMarker: SerializationConstructorMarker?
    ) : super() {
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
     * Writes only the int 1 and puts neither field into the Parcel. createFromParcel reads exactly
     * this one int back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
