/*
 * Wraps a single ArrayList of SystemLocale and serializes it as one element through an
 * ArrayListSerializer built on SystemLocale.Serializer. The companion keeps that list serializer
 * in one array, and childSerializers, deserialize and writeSelf all take the same instance from
 * index 0. Decoding sets bit 0 when the list element is read, and the marker constructor
 * substitutes an empty list when it was absent. Encoding omits an empty list unless the encoder
 * requests defaults. Parceling writes and reads only one int and yields an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import unnamed.SerializableModel

@SerializableModel
class SystemInitialization : Parcelable {

    val locales: ArrayList<SystemLocale>

    // Bit 0 of seen1 marks whether the locale list was present in the input
    constructor(seen1: Int, locales: ArrayList<SystemLocale>?, serializationConstructorMarker: SerializationConstructorMarker?) {
        // Example: seen1 = 0 gives a fresh empty list. If seen1 = 1 and the list is null, !!
        // throws NullPointerException.
        this.locales = if ((seen1 and 1) == 0) ArrayList() else locales!!
    }

    constructor() {
        locales = ArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the int 1, which ParcelCreator reads back before building an instance with
        // an empty list.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        /**
         * Built once when the companion is initialised. Slot 0 matches the list's element index 0
         * in the descriptor.
         */
        private val localeSerializers: Array<KSerializer<*>> = arrayOf(ArrayListSerializer(SystemLocale.Serializer))

        fun getSerializers(): Array<KSerializer<*>> {
            return localeSerializers
        }

        // The locale list is only written when it is non-empty or the encoder asks for defaults
        fun writeSelf(self: SystemInitialization, bv: CompositeEncoder, descriptor: SerialDescriptor) {
            val locSer = localeSerializers
            // The comparison uses list equality, so any empty ArrayList counts as the default and
            // is skipped unless the encoder asks for defaults. A list holding at least one locale
            // is always written.
            if (bv.shouldEncodeElementDefault(descriptor, 0) || !(self.locales == ArrayList<SystemLocale>())) {
                bv.encodeSerializableElement(descriptor, 0, locSer[0] as KSerializer<ArrayList<SystemLocale>>, self.locales)
            }
        }

        fun serializer(): KSerializer<SystemInitialization> {
            return Serializer as KSerializer<SystemInitialization>
        }
    }

    object Serializer : GeneratedSerializer<SystemInitialization?> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.SystemInitialization", Serializer, 1).apply {
            // The serial name is "locale", not the property name locales, so encoded input must
            // use "locale" for this element. The true argument marks the element optional.
            addElement("locale", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val locSerializers = SystemInitialization.getSerializers()
            return arrayOf(locSerializers[0])
        }

        public override fun deserialize(decoder: Decoder): SystemInitialization? {
            var i: Int = 0
            var locales: ArrayList<SystemLocale>? = null

            var reading: Boolean = true
            val input = decoder.beginStructure(descriptor)
            val locSerializers = SystemInitialization.getSerializers()
            while (reading) {
                val index = input.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index == 0) {
                        // Hands the list read so far to the decoder as the previous value, which
                        // is null the first time index 0 appears.
                        locales = input.decodeSerializableElement(descriptor, 0, locSerializers[0], locales) as ArrayList<SystemLocale>?
                        i = i or 1
                    } else {
                        // Any index other than 0 throws, and input.a is then not called.
                        throw UnknownFieldException(index)
                        return null
                    }
                } else {
                    reading = false
                }
            }
            input.endStructure(descriptor)
            // A null marker selects the mask constructor, and the mask i is 0 or 1.
            return SystemInitialization(i, locales, null as SerializationConstructorMarker?)
        }

        public override fun serialize(encoder: Encoder, obj: SystemInitialization?) {
            // obj must be non-null, because this cast throws on null.
            val initialization = obj as SystemInitialization
            val output = encoder.beginStructure(descriptor)
            SystemInitialization.writeSelf(initialization, output, descriptor)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }
    }

    class ParcelCreator : android.os.Parcelable.Creator<SystemInitialization> {

        override fun createFromParcel(source: Parcel): SystemInitialization {
            // Consumes the single int written by writeToParcel and ignores it.
            source.readInt()
            return SystemInitialization()
        }

        override fun newArray(size: Int): Array<SystemInitialization?> {
            return arrayOfNulls(size)
        }

    }
}
