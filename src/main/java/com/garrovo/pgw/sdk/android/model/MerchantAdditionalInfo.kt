/*
 * Models additional merchant info that adds no fields of its own and relies on BaseMerchantInfo to
 * hold values and write them out. Its serializer declares seven optional string elements and
 * decodes them in any order into locals while recording a presence bitmask. It then passes the
 * bitmask and the values through the bitmask constructor to the base class. Encoding calls
 * BaseMerchantInfo.writeSelf with this class's descriptor, so the element order declared here must
 * agree with the indices that method writes.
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

@SerializableModel
class MerchantAdditionalInfo : BaseMerchantInfo {

    /**
     * Delegates entirely to the base class's no-argument constructor.
     */
    constructor() : super()

    // Used by the serializer; seen1 marks which fields were present.
    constructor(
        seen1: Int,
        id: String,
        name: String,
        address: String,
        email: String,
        logoUrl: String,
        bannerUrl: String,
        countryCode: String,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : super(seen1, id, name, address, email, logoUrl, bannerUrl, countryCode, serializationConstructorMarker)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantAdditionalInfo> = MerchantAdditionalInfoCreator()
        /**
         * Returns the shared serializer singleton.
         */
        fun serializer(): KSerializer<MerchantAdditionalInfo> = MerchantAdditionalInfoSerializer
    }

    class MerchantAdditionalInfoCreator : Parcelable.Creator<MerchantAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): MerchantAdditionalInfo {
            parcel.readInt()
            return MerchantAdditionalInfo()
        }

        override fun newArray(size: Int): Array<MerchantAdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The descriptor is built once in init and reused by both serialize and deserialize.
     */
    object MerchantAdditionalInfoSerializer : GeneratedSerializer<MerchantAdditionalInfo> {
        override val descriptor: SerialDescriptor

        init {
            // Declares seven elements, each marked optional by the true flag, so a missing key
            // does not stop decoding.
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.MerchantAdditionalInfo", this, 7).apply {
                addElement("id", true)
                addElement("name", true)
                addElement("address", true)
                addElement("email", true)
                addElement("logoUrl", true)
                addElement("bannerUrl", true)
                addElement("countryCode", true)
            }.also { descriptor = it }
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
        /**
         * Holds one String serializer per element, in index order. None is wrapped as nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )

        override fun deserialize(decoder: Decoder): MerchantAdditionalInfo {
            var countryCode: String
            var bannerUrl: String
            var logoUrl: String
            var email: String
            var address: String
            var name: String
            var id: String
            // Bit 1 shl index records each field that was read. For example, input with only id
            // and email gives 1 or 8 = 9.
            var bitMask = 0
            decoder.beginStructure(descriptor).let { bv ->
                var shouldContinue = true
                // Absent fields stay "" in these locals, and the bitmask still tells the base
                // constructor which fields were actually read.
                id = ""
                name = ""
                address = ""
                email = ""
                logoUrl = ""
                bannerUrl = ""
                countryCode = ""
                // Loops until decodeElementIndex returns -1. Any index outside 0..6 throws
                // UnknownFieldException.
                while (shouldContinue) {
                    val index: Int = bv.decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> shouldContinue = false
                        0 -> {
                            id = bv.decodeStringElement(descriptor, 0)
                            bitMask = bitMask or 1
                        }

                        1 -> {
                            name = bv.decodeStringElement(descriptor, 1)
                            bitMask = bitMask or 2
                        }

                        2 -> {
                            address = bv.decodeStringElement(descriptor, 2)
                            bitMask = bitMask or 4
                        }

                        3 -> {
                            email = bv.decodeStringElement(descriptor, 3)
                            bitMask = bitMask or 8
                        }

                        4 -> {
                            logoUrl = bv.decodeStringElement(descriptor, 4)
                            bitMask = bitMask or 16
                        }

                        5 -> {
                            bannerUrl = bv.decodeStringElement(descriptor, 5)
                            bitMask = bitMask or 32
                        }

                        6 -> {
                            countryCode = bv.decodeStringElement(descriptor, 6)
                            bitMask = bitMask or 64
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                // The structure is closed before the result is constructed.
                bv.endStructure(descriptor)
            }
            // The bitmask comes first and the values follow in element index order. The marker
            // argument is null.
            return MerchantAdditionalInfo(
                bitMask,
                id,
                name,
                address,
                email,
                logoUrl,
                bannerUrl,
                countryCode,
                null
            )
        }

        /**
         * Which fields get written, and in what form, is left to BaseMerchantInfo.writeSelf, which
         * receives this subclass's descriptor.
         */
        override fun serialize(encoder: Encoder, value: MerchantAdditionalInfo) {
            encoder.beginStructure(descriptor).also { bv ->
                BaseMerchantInfo.writeSelf(value, bv, descriptor)
                bv.endStructure(descriptor)
            }
        }
    }
}
