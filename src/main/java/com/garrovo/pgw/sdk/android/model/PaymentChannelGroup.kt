/*
 * Models one payment channel group using only the six fields it inherits from BasePaymentChannel.
 * Its hand-written serializer uses indexes 0 to 5, which match what BasePaymentChannel.writeSelf
 * writes. deserialize collects the elements present into locals plus seen bits and passes them to
 * the seen-bits constructor, which forwards everything to the base. Groups compare by sequenceNo,
 * which PaymentChannelCategory uses to sort its list. Parceling carries one int and rebuilds a
 * default-constructed group.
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

// Serialized by hand like the other BasePaymentChannel subclass, so that the inherited fields are
// written and read: the plugin leaves out the fields of a superclass it does not serialize.
@SerializableModel
class PaymentChannelGroup : BasePaymentChannel, Comparable<PaymentChannelGroup> {

    /**
     * CREATOR builds every parcelled group through this constructor.
     */
    constructor() : super()

    // Bits in seen1 mark which fields were present in the serialized input.
    constructor(seen1: Int, sequenceNo: Int, name: String, code: String, iconUrl: String, logoUrl: String,
        default: Boolean, serializationConstructorMarker: SerializationConstructorMarker?) :
        super(seen1, sequenceNo, name, code, iconUrl, logoUrl, default, serializationConstructorMarker)

    /**
     * Paired with the readInt in createFromParcel. No field values are written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Groups numbered 2 and 7 give -5, so 2 sorts first in PaymentChannelCategory's list.
     */
    override fun compareTo(other: PaymentChannelGroup): Int {
        return this.sequenceNo - other.sequenceNo
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentChannelGroup> {
            override fun createFromParcel(parcel: Parcel): PaymentChannelGroup {
                parcel.readInt()
                return PaymentChannelGroup()
            }

            override fun newArray(size: Int): Array<PaymentChannelGroup?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * PaymentChannelCategory's list serializer also uses Serializer directly.
         */
        fun serializer(): KSerializer<PaymentChannelGroup> {
            return Serializer
        }
    }

    object Serializer : GeneratedSerializer<PaymentChannelGroup> {

        /**
         * All six elements are optional. Their order matches the first six of
         * PaymentChannelCategory's descriptor, since both go through writeSelf.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.PaymentChannelGroup", this, 6).apply {
                // Indexes 0..5 are the ones BasePaymentChannel.writeSelf writes.
                addElement("sequenceNo", true)
                addElement("name", true)
                addElement("code", true)
                addElement("iconUrl", true)
                addElement("logoUrl", true)
                addElement("default", true)
            }

        /**
         * One serializer per descriptor index, in the same order.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(Int.serializer(), String.serializer(), String.serializer(),
                String.serializer(), String.serializer(), Boolean.serializer())
        }

        override fun deserialize(decoder: Decoder): PaymentChannelGroup {
            val input = decoder.beginStructure(descriptor)
            // Bit 1 shl index marks each element read; absent ones keep their defaults.
            var seen = 0
            var sequenceNo = 0
            var name = ""
            var code = ""
            var iconUrl = ""
            var logoUrl = ""
            // These defaults are kept for elements absent from the input.
            var default = false
            while (true) {
                // -1 ends the object, and an index of 6 or more throws UnknownFieldException.
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> sequenceNo = input.decodeIntElement(descriptor, 0)
                    1 -> name = input.decodeStringElement(descriptor, 1)
                    2 -> code = input.decodeStringElement(descriptor, 2)
                    3 -> iconUrl = input.decodeStringElement(descriptor, 3)
                    4 -> logoUrl = input.decodeStringElement(descriptor, 4)
                    5 -> default = input.decodeBooleanElement(descriptor, 5)
                    else -> throw UnknownFieldException(index)
                }
                // Input with only sequenceNo and default gives 1 or 32 = 33 (0x21).
                seen = seen or (1 shl index)
            }
            input.endStructure(descriptor)
            // The null marker selects the seen-bits constructor rather than the no-arg one.
            return PaymentChannelGroup(seen, sequenceNo, name, code, iconUrl, logoUrl, default, null)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }

        override fun serialize(encoder: Encoder, value: PaymentChannelGroup) {
            val output = encoder.beginStructure(descriptor)
            // writeSelf writes all six fields at indexes 0 to 5 of this descriptor.
            BasePaymentChannel.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
