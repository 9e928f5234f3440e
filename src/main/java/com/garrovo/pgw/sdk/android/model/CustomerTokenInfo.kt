/*
 * Models a record of ten String fields: channel code, token, account number, expiry, name, email,
 * status, two URLs and card brand, for kotlinx.serialization and Android Parcelable use. Every
 * field is a String with a default, so no per-field typing is needed when decoding. deserialize
 * stores each string in a ten-slot array keyed by element index and fills gaps with the default
 * when it builds the object. writeSelf emits each field only when it differs from its default or
 * the encoder asks for defaults. The descriptor order, the array slots, the constructor's
 * parameter order and writeSelf's indices must all agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import unnamed.SerializableModel

@SerializableModel
class CustomerTokenInfo(
    val channelCode: String = "",
    val token: String = "",
    val accountNo: String = "",
    val expiry: String = "",
    val name: String = "",
    val email: String = "",
    val status: String = "",
    val iconUrl: String = "",
    val logoUrl: String = "",
    val cardBrand: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the creator rebuilds a default instance.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    object Serializer : GeneratedSerializer<CustomerTokenInfo> {

        /**
         * Ten elements, all optional; the position of each addElement call fixes its index, from 0
         * for channelCode to 9 for cardBrand.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.CustomerTokenInfo", this, 10).apply {
                addElement("channelCode", true)
                addElement("token", true)
                addElement("accountNo", true)
                addElement("expiry", true)
                addElement("name", true)
                addElement("email", true)
                addElement("status", true)
                addElement("iconUrl", true)
                addElement("logoUrl", true)
                addElement("cardBrand", true)
            }

        /**
         * One String serializer per element, in descriptor order; the count must stay at ten to
         * match the descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(), String.serializer(), String.serializer(), String.serializer(),
                String.serializer(), String.serializer(), String.serializer(), String.serializer(),
                String.serializer(), String.serializer()
            )
        }

        override fun deserialize(decoder: Decoder): CustomerTokenInfo {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            // Slot i holds element i once it has been read; null means the key was absent and is
            // replaced by the default when the object is built.
            val values: Array<String?> = Array(10) { null }

            mainLoop@while (true) {
                // Each index in 0..9 maps straight to its array slot, so a single branch reads all
                // ten strings, and a repeated key overwrites the earlier value.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    in 0..9 -> values[index] = input.decodeStringElement(desc, index)
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            input.endStructure(desc)
            // Example: input with only token and email fills slots 1 and 5; the other eight fields
            // get their defaults, and the positional arguments follow descriptor order.
            return CustomerTokenInfo(
                values[0] ?: "", values[1] ?: "", values[2] ?: "", values[3] ?: "",
                values[4] ?: "", values[5] ?: "", values[6] ?: "", values[7] ?: "",
                values[8] ?: "", values[9] ?: ""
            )
        }

        override fun serialize(encoder: Encoder, value: CustomerTokenInfo) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            CustomerTokenInfo.writeSelf(value, output, desc)
            output.endStructure(desc)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerTokenInfo> =
            object : Parcelable.Creator<CustomerTokenInfo> {

                override fun createFromParcel(parcel: Parcel): CustomerTokenInfo {
                    // Consumes the marker int so the parcel's read position matches what
                    // writeToParcel wrote.
                    parcel.readInt()
                    return CustomerTokenInfo()
                }

                override fun newArray(size: Int): Array<CustomerTokenInfo?> =
                    arrayOfNulls(size)
            }

        fun serializer(): KSerializer<CustomerTokenInfo> = CustomerTokenInfo.Serializer

        /**
         * Every check follows the same rule: skip a field equal to its default unless the
         * encoder's shouldEncodeElementDefault says otherwise. With defaults off, an object from
         * CustomerTokenInfo() therefore writes a structure with no elements.
         */
        internal fun writeSelf(customerInfo: CustomerTokenInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || customerInfo.channelCode != "") {
                output.encodeStringElement(serialDesc, 0, customerInfo.channelCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || customerInfo.token != "") {
                output.encodeStringElement(serialDesc, 1, customerInfo.token)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || customerInfo.accountNo != "") {
                output.encodeStringElement(serialDesc, 2, customerInfo.accountNo)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || customerInfo.expiry != "") {
                output.encodeStringElement(serialDesc, 3, customerInfo.expiry)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || customerInfo.name != "") {
                output.encodeStringElement(serialDesc, 4, customerInfo.name)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || customerInfo.email != "") {
                output.encodeStringElement(serialDesc, 5, customerInfo.email)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || customerInfo.status != "") {
                output.encodeStringElement(serialDesc, 6, customerInfo.status)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || customerInfo.iconUrl != "") {
                output.encodeStringElement(serialDesc, 7, customerInfo.iconUrl)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || customerInfo.logoUrl != "") {
                output.encodeStringElement(serialDesc, 8, customerInfo.logoUrl)
            }
            // Index 9 is the last element; an added field would need index 10, a new descriptor
            // entry and a descriptor count of eleven.
            if (output.shouldEncodeElementDefault(serialDesc, 9) || customerInfo.cardBrand  != "") {
                output.encodeStringElement(serialDesc, 9, customerInfo.cardBrand)
            }
        }
    }

}
