/*
 * Holds three String values and maps them to and from kotlinx.serialization formats. Its
 * Serializer also acts as the element serializer for the locale list in SystemInitialization.
 * Decoding collects each read field in a three-bit mask, and the marker constructor fills any
 * unread field with "". writeSelf leaves out empty strings unless the encoder asks for defaults,
 * so an empty value written and read back is still "". The Parcelable path writes one int and
 * reads it back into a default instance.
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

@SerializableModel
class SystemLocale : Parcelable {

    val code: String

    val name: String

    val iconUrl: String

    // Each bit of seen1 marks a field that was present in the input; missing fields keep their defaults
    constructor(seen1: Int, code: String?, name: String?, iconUrl: String?, serializationConstructorMarker: SerializationConstructorMarker?) {
        // Example: seen1 = 3 (binary 011) keeps code and name and sets iconUrl to "". A set bit
        // requires a non-null argument, or !! throws NullPointerException.
        this.code = if ((seen1 and 1) == 0) "" else code!!
        this.name = if ((seen1 and 2) == 0) "" else name!!
        this.iconUrl = if ((seen1 and 4) == 0) "" else iconUrl!!
    }

    /**
     * Same result as a mask of 0, and ParcelCreator uses it.
     */
    constructor() {
        code = ""
        name = ""
        iconUrl = ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the int 1, which ParcelCreator reads back and discards.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        // Fields still holding their default value are only written when the encoder asks for defaults
        fun writeSelf(self: SystemLocale, bv: CompositeEncoder, descriptor: SerialDescriptor) {
            // Example: if the encoder does not ask for defaults, a code of "" produces no element
            // at index 0, while a non-empty code is written.
            if (bv.shouldEncodeElementDefault(descriptor, 0) || !(self.code == "")) {
                bv.encodeStringElement(descriptor, 0, self.code)
            }
            if (bv.shouldEncodeElementDefault(descriptor, 1) || !(self.name == "")) {
                bv.encodeStringElement(descriptor, 1, self.name)
            }
            if (bv.shouldEncodeElementDefault(descriptor, 2) || !(self.iconUrl == "")) {
                bv.encodeStringElement(descriptor, 2, self.iconUrl)
            }
        }

        fun serializer(): KSerializer<SystemLocale> {
            return Serializer as KSerializer<SystemLocale>
        }
    }

    object Serializer : GeneratedSerializer<SystemLocale?> {
        /**
         * Element count 3 and the addElement call order fix the indices: code is 0, name is 1 and iconUrl
         * is 2.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.SystemLocale", Serializer, 3).apply {
            addElement("code", true)
            addElement("name", true)
            addElement("iconUrl", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // All three elements are Strings, so each slot, in index order, holds
            // String.serializer().
            return arrayOf(String.serializer(), String.serializer(), String.serializer())
        }

        /**
         * The local imageUrl carries the index 2 value into the iconUrl parameter, and mask bits
         * 1, 2 and 4 follow indices 0, 1 and 2. Example: input holding only name and iconUrl gives
         * i = 2 or 4 = 6, so code becomes "".
         */
        public override fun deserialize(decoder: Decoder): SystemLocale? {
            var i = 0
            var code: String? = null
            var name: String? = null
            var imageUrl: String? = null
            // Always null, and passing it picks the mask constructor.
            val nullMarker: SerializationConstructorMarker? = null

            val input = decoder.beginStructure(descriptor)
            // Loop flag that turns false once decodeElementIndex returns -1, the end-of-structure
            // index.
            var shouldEncode = true
            while (shouldEncode) {
                val index = input.decodeElementIndex(descriptor)
                if (index != -1) {
                    when (index) {
                        0 -> {
                            code = input.decodeStringElement(descriptor, 0)
                            i = i or 1
                        }
                        1 -> {
                            name = input.decodeStringElement(descriptor, 1)
                            i = i or 2
                        }
                        2 -> {
                            imageUrl = input.decodeStringElement(descriptor, 2)
                            i = i or 4
                        }
                        else -> {
                            // Any index outside 0..2 throws, and input.a is then not called.
                            throw UnknownFieldException(index)
                            return null
                        }
                    }
                } else {
                    shouldEncode = false
                }
            }
            // Closes the structure only after every element has been read.
            input.endStructure(descriptor)
            return SystemLocale(i, code, name, imageUrl, nullMarker)
        }

        public override fun serialize(encoder: Encoder, obj: SystemLocale?) {
            // obj must be non-null, because this cast throws on null.
            val locale = obj as SystemLocale
            val output = encoder.beginStructure(descriptor)
            SystemLocale.writeSelf(locale, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }
    }

    class ParcelCreator : android.os.Parcelable.Creator<SystemLocale> {

        override fun createFromParcel(source: Parcel): SystemLocale {
            // Consumes the one int written by writeToParcel before returning a default instance.
            source.readInt()
            return SystemLocale()
        }

        override fun newArray(size: Int): Array<SystemLocale?> {
            // Returns a null-filled array of the requested size.
            return arrayOfNulls(size)
        }

    }
}
