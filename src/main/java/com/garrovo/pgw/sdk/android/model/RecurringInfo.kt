/*
 * Holds five values, three Strings and two Ints, and converts them to and from
 * kotlinx.serialization formats through a hand-written GeneratedSerializer. Serializer.deserialize
 * records each field it reads as one bit in a mask and passes that mask to the marker constructor,
 * which fills any unread field with "" or 0. Encoding goes through writeSelf, which skips fields
 * still at those defaults unless the encoder asks for them. The descriptor, childSerializers,
 * deserialize and writeSelf must all agree on field indices 0..4. The Parcelable side writes and
 * reads a single int, and ParcelCreator returns an instance built by the no-argument constructor.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import unnamed.SerializableModel

/**
 * The defaults "" and 0 set by both constructors are the same values writeSelf compares against,
 * so a field left at its default is omitted on encoding and restored to that default on decoding.
 */
@SerializableModel
class RecurringInfo : Parcelable {

    val amount: String

    val interval: Int

    val count: Int

    val chargeNextDate: String

    val chargeOnDate: String

    // Each bit of seen1 marks a field that was present in the input; missing fields keep their defaults
    constructor(
        seen1: Int,
        amount: String?,
        interval: Int,
        count: Int,
        chargeNextDate: String?,
        chargeOnDate: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) {
        // Example: seen1 = 5 (binary 101) keeps amount and count from the arguments, sets interval
        // to 0 and sets both date fields to "". A set bit requires a non-null String argument, or
        // !! throws NullPointerException.
        this.amount = if ((seen1 and 1) == 0) "" else amount!!
        this.interval = if ((seen1 and 2) == 0) 0 else interval
        this.count = if ((seen1 and 4) == 0) 0 else count
        this.chargeNextDate = if ((seen1 and 8) == 0) "" else chargeNextDate!!
        this.chargeOnDate = if ((seen1 and 16) == 0) "" else chargeOnDate!!
    }

    /**
     * Gives the same values as a mask of 0, and ParcelCreator relies on it.
     */
    constructor() {
        amount = ""
        interval = 0
        count = 0
        chargeNextDate = ""
        chargeOnDate = ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the int 1, which ParcelCreator.createFromParcel reads back before returning
        // a default instance.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        // Fields still holding their default value are only written when the encoder asks for defaults
        fun writeSelf(self: RecurringInfo, bv: CompositeEncoder, descriptor: SerialDescriptor) {
            // Example: if the encoder does not ask for defaults, an amount of "" is skipped and an
            // amount of "10" is written at index 0. The same rule holds for each later field
            // against its own default.
            if (bv.shouldEncodeElementDefault(descriptor, 0) || !(self.amount == "")) {
                bv.encodeStringElement(descriptor, 0, self.amount)
            }
            if (bv.shouldEncodeElementDefault(descriptor, 1) || !(self.interval == 0)) {
                bv.encodeIntElement(descriptor, 1, self.interval)
            }
            if (bv.shouldEncodeElementDefault(descriptor, 2) || !(self.count == 0)) {
                bv.encodeIntElement(descriptor, 2, self.count)
            }
            if (bv.shouldEncodeElementDefault(descriptor, 3) || !(self.chargeNextDate == "")) {
                bv.encodeStringElement(descriptor, 3, self.chargeNextDate)
            }
            if (bv.shouldEncodeElementDefault(descriptor, 4) || !(self.chargeOnDate == "")) {
                bv.encodeStringElement(descriptor, 4, self.chargeOnDate)
            }
        }

        fun serializer(): KSerializer<RecurringInfo> {
            // Casts the serializer typed for RecurringInfo? to the non-null KSerializer type
            // without a check.
            return Serializer as KSerializer<RecurringInfo>
        }
    }

    object Serializer : GeneratedSerializer<RecurringInfo?> {

        /**
         * The element count of 5 and the order of these addElement calls define indices 0..4, which
         * writeSelf and deserialize use for the same fields.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.RecurringInfo", Serializer, 5).apply {
            // The second argument marks each element optional, so the decoder accepts input that
            // lacks it and the constructor supplies the default.
            addElement("amount", true)
            addElement("interval", true)
            addElement("count", true)
            addElement("chargeNextDate", true)
            addElement("chargeOnDate", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Positions line up with amount, interval, count, chargeNextDate and chargeOnDate;
            // String.serializer() sits at the String slots and Int.serializer() at the Int slots.
            return arrayOf(String.serializer(), Int.serializer(), Int.serializer(), String.serializer(), String.serializer())
        }

        /**
         * Reads elements in whatever order the decoder reports them until decodeElementIndex
         * returns -1, ORing one bit per index into seen, and a repeated element overwrites the
         * earlier value. Example: input holding only count and chargeOnDate gives seen = 4 or 16 =
         * 20.
         */
        public override fun deserialize(decoder: Decoder): RecurringInfo? {
            var amount: String? = null
            var count: Int = 0
            var chargeNextDate: String? = null
            var chargeOnDate: String? = null
            var interval: Int = 0
            var seen: Int = 0
            var reading: Boolean = true
            val input = decoder.beginStructure(descriptor)

            while (reading) {
                val index = input.decodeElementIndex(descriptor)
                if (index != -1) {
                    when (index) {
                        0 -> {
                            amount = input.decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            interval = input.decodeIntElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            count = input.decodeIntElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            chargeNextDate = input.decodeStringElement(descriptor, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            chargeOnDate = input.decodeStringElement(descriptor, 4)
                            seen = seen or 16
                        }
                        else -> {
                            // Any index outside 0..4 throws, and input.a is then not called.
                            throw UnknownFieldException(index)
                            return null
                        }
                    }
                } else {
                    reading = false
                }
            }
            // Called after the loop so the decoder can close the structure before the object is
            // built.
            input.endStructure(descriptor)
            // Passing a null marker selects the mask constructor rather than the no-argument one.
            return RecurringInfo(seen, amount, interval, count, chargeNextDate, chargeOnDate, null as SerializationConstructorMarker?)
        }

        public override fun serialize(encoder: Encoder, obj: RecurringInfo?) {
            // obj must be non-null, because this cast throws on null even though the type
            // parameter allows it.
            val info = obj as RecurringInfo
            val output = encoder.beginStructure(descriptor)
            RecurringInfo.writeSelf(info, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }
    }

    class ParcelCreator : android.os.Parcelable.Creator<RecurringInfo> {

        override fun createFromParcel(source: Parcel): RecurringInfo {
            // Consumes the one int that writeToParcel wrote and ignores its value.
            source.readInt()
            return RecurringInfo()
        }

        override fun newArray(size: Int): Array<RecurringInfo?> {
            // Returns a null-filled array of the requested size.
            return arrayOfNulls(size)
        }

    }
}
