package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.BooleanValueSerializer
import unnamed.Descriptor
import unnamed.FieldErrors
import unnamed.GeneratedDescriptor
import unnamed.PluginSerializer
import unnamed.SerializableModel
import unnamed.SerializationMarker
import unnamed.SerializerArrays
import unnamed.StringValueSerializer
import unnamed.ValueDecoder
import unnamed.ValueEncoder
import unnamed.ValueSerializer
import unnamed.nextElementIndex
import unnamed.readBoolean
import unnamed.readString

// Serialized by hand like the other BaseExchangeRate subclasses, so that the inherited "active" and
// "terms" are written and read: the plugin leaves out the fields of a superclass it does not
// serialize.
@SerializableModel
class MultipleCurrencyPricing : BaseExchangeRate {

    constructor() : super()

    // Hands the seen bits to the base constructor, which puts defaults back into absent fields.
    constructor(seen1: Int, active: Boolean, terms: String, serializationConstructorMarker: SerializationMarker?) :
        super(seen1, active, terms, serializationConstructorMarker)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one int marker only. CREATOR.createFromParcel reads exactly one int back, so the
        // two must change together.
        parcel.writeInt(1)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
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

        fun serializer(): ValueSerializer<MultipleCurrencyPricing> {
            return Serializer
        }
    }

    object Serializer : PluginSerializer<MultipleCurrencyPricing> {

        override val descriptor: Descriptor =
            GeneratedDescriptor("com.garrovo.pgw.sdk.android.model.MultipleCurrencyPricing", this, 2).apply {
                // Indexes 0 and 1 are the ones BaseExchangeRate.writeSelf writes.
                addElement("active", true)
                addElement("terms", true)
            }

        override fun childSerializers(): Array<ValueSerializer<*>> {
            return arrayOf(BooleanValueSerializer.INSTANCE, StringValueSerializer.INSTANCE)
        }

        override fun deserialize(decoder: ValueDecoder): MultipleCurrencyPricing {
            val input = decoder.beginStructure(descriptor)
            // Bit 1 marks "active" and bit 2 marks "terms".
            var seen = 0
            var active = false
            var terms = ""
            while (true) {
                when (val index = input.nextElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        active = input.readBoolean(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        terms = input.readString(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> FieldErrors.throwUnknownField(index)
                }
            }
            input.endStructure(descriptor)
            return MultipleCurrencyPricing(seen, active, terms, null)
        }

        override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
            return SerializerArrays.EMPTY
        }

        override fun serialize(encoder: ValueEncoder, value: MultipleCurrencyPricing) {
            val output = encoder.beginStructure(descriptor)
            BaseExchangeRate.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
