/*
 * Adds kotlinx.serialization and Android Parcelable support to a BaseExchangeRate subclass with
 * two serialized elements, active and terms. Decoding records which elements appeared in a bit
 * mask and passes it, with the values, to the four-argument constructor, which forwards them to
 * the base class. Encoding hands field writing to BaseExchangeRate.writeSelf. Element 0 is active
 * with mask bit 1, and element 1 is terms with mask bit 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.SerializableModel
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker

@SerializableModel
class DynamicCurrencyConversion : BaseExchangeRate {

    /**
     * Used by the parcel creator; field values come from the base class's no-argument constructor.
     */
    constructor() : super()

    /**
     * Called by deserialize. seen1 and active pass through unchanged, a null terms becomes an
     * empty string before it reaches the base class, and the marker argument is not forwarded:
     * null goes to the base instead.
     */
    constructor(
        seen1: Int,
        active: Boolean,
        terms: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : super(seen1, active, terms ?: "", null)

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the creator rebuilds a default instance.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DynamicCurrencyConversion> =
            object : Parcelable.Creator<DynamicCurrencyConversion> {

                override fun createFromParcel(parcel: Parcel): DynamicCurrencyConversion {
                    // Consumes the marker int so later reads from the same parcel stay aligned.
                    parcel.readInt()
                    return DynamicCurrencyConversion()
                }

                override fun newArray(size: Int): Array<DynamicCurrencyConversion?> =
                    arrayOfNulls(size)
            }

        fun serializer(): KSerializer<DynamicCurrencyConversion> = DynamicCurrencyConversion.Serializer
    }

    object Serializer : GeneratedSerializer<DynamicCurrencyConversion> {

        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.DynamicCurrencyConversion", this, 2).apply {
                // Both are flagged optional, so input without either key still decodes.
                addElement("active", true)
                addElement("terms", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(Boolean.serializer(), String.serializer())
        }

        override fun deserialize(decoder: Decoder): DynamicCurrencyConversion {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            // Bit mask of the elements present in the input; absent ones keep their defaults.
            var seen = 0
            // These start values stay in place only when the matching key is missing; the mask
            // records which values were actually read.
            var active: Boolean = false
            var terms: String? = null

            mainLoop@while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    0 -> {
                        active = input.decodeBooleanElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        terms = input.decodeStringElement(desc, 1)
                        // Example: input carrying only terms leaves active false and ends with
                        // seen = 2, so bit 1 stays clear.
                        seen = seen or 2
                    }
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            input.endStructure(desc)
            return DynamicCurrencyConversion(seen, active, terms, null)
        }

        override fun serialize(encoder: Encoder, value: DynamicCurrencyConversion) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            // The descriptor passed here belongs to this class, so writeSelf works with the
            // element indices 0 and 1 declared above.
            BaseExchangeRate.writeSelf(value, output, desc)
            output.endStructure(desc)
        }

    }

}
