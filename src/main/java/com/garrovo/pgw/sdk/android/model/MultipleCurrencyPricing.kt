/*
 * Gives an exchange-rate model that adds no fields of its own a hand-written kotlinx serializer
 * that covers only the two elements it inherits, active and terms. Serializer.deserialize reads
 * each element by index into locals, records which ones arrived as bits, and hands them to the
 * seen-bits constructor. serialize lets BaseExchangeRate.writeSelf write the fields against this
 * descriptor, so the element order here has to match what writeSelf expects. Parceling writes one
 * int, which CREATOR reads back before it returns a default-constructed instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import unnamed.SerializableModel

// Serialized by hand like the other BaseExchangeRate subclasses, so that the inherited "active" and
// "terms" are written and read: the plugin leaves out the fields of a superclass it does not
// serialize.
@SerializableModel
class MultipleCurrencyPricing : BaseExchangeRate {

    /**
     * Used by CREATOR, which builds every parcelled instance through this constructor.
     */
    constructor() : super()

    // Hands the seen bits to the base constructor, which puts defaults back into absent fields.
    constructor(seen1: Int, active: Boolean, terms: String, serializationConstructorMarker: SerializationConstructorMarker?) :
        super(seen1, active, terms, serializationConstructorMarker)

    /**
     * This single int has to stay paired with the readInt in createFromParcel, or the reader would
     * leave the parcel out of step for whatever is read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MultipleCurrencyPricing> {
            override fun createFromParcel(parcel: Parcel): MultipleCurrencyPricing {
                parcel.readInt()
                return MultipleCurrencyPricing()
            }

            override fun newArray(size: Int): Array<MultipleCurrencyPricing?> {
                return arrayOfNulls(size)
            }
        }

        fun serializer(): KSerializer<MultipleCurrencyPricing> {
            return Serializer
        }
    }

    object Serializer : GeneratedSerializer<MultipleCurrencyPricing> {

        /**
         * Both elements are marked optional, so the input may leave out either one and the decoded
         * value then keeps its default.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.MultipleCurrencyPricing", this, 2).apply {
                // Indexes 0 and 1 are the ones BaseExchangeRate.writeSelf writes.
                addElement("active", true)
                addElement("terms", true)
            }

        /**
         * The order follows the descriptor indexes: Boolean for active at 0 and String for terms
         * at 1.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(Boolean.serializer(), String.serializer())
        }

        override fun deserialize(decoder: Decoder): MultipleCurrencyPricing {
            val input = decoder.beginStructure(descriptor)
            // Bit 1 marks "active" and bit 2 marks "terms".
            var seen = 0
            // These are the defaults for absent elements. Input that holds only terms gives seen =
            // 2, with active left false.
            var active = false
            var terms = ""
            while (true) {
                // -1 ends the object, and any index above 1 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        active = input.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        terms = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            return MultipleCurrencyPricing(seen, active, terms, null)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }

        override fun serialize(encoder: Encoder, value: MultipleCurrencyPricing) {
            val output = encoder.beginStructure(descriptor)
            BaseExchangeRate.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
