/*
 * Models a payment channel category that holds a list of PaymentChannelGroup on top of the six
 * inherited channel fields. Its hand-written serializer puts the inherited fields at indexes 0 to
 * 5 and groups at 6. deserialize collects elements into locals plus seen bits, and the seen-bits
 * constructor then passes the inherited ones to BasePaymentChannel and copies groups into its own
 * list, sorted by group sequenceNo. serialize lets BasePaymentChannel.writeSelf write indexes 0 to
 * 5 and writes groups itself. Categories compare by sequenceNo, and parceling carries one int and
 * rebuilds a default-constructed category.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
class PaymentChannelCategory : BasePaymentChannel, Comparable<PaymentChannelCategory> {

    /**
     * Starts with an empty groups list. CREATOR builds every parcelled category this way.
     */
    constructor() : super()

    // Bits in seen1 mark which fields were present in the serialized input; bit 0x40 is groups.
    constructor(seen1: Int, sequenceNo: Int, name: String, code: String, iconUrl: String, logoUrl: String,
        default: Boolean, groups: ArrayList<PaymentChannelGroup>?, serializationConstructorMarker: SerializationConstructorMarker?) :
        super(seen1, sequenceNo, name, code, iconUrl, logoUrl, default, serializationConstructorMarker) {
        // The init block below has already run on the still empty list, so the decoded groups are
        // sorted here.
        if ((seen1 and 0x40) != 0 && groups != null) {
            // groups is a val, so the decoded entries are added to the list made by its
            // initializer instead of replacing it.
            this.groups.addAll(groups)
            // Sorts with PaymentChannelGroup.compareTo, so groups numbered 4 then 1 end up as 1,
            // 4.
            this.groups.sort()
        }
    }

    @SerialName("groups")
    val groups: ArrayList<PaymentChannelGroup> = arrayListOf()
        @JvmName("getGroups") get

    /**
     * Runs after the base constructor and the groups initializer but before any secondary
     * constructor body, so at this point it sees only the initial list.
     */
    init {
        // Keep the groups ordered by their sequence number
        groups.sort()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ascending sequenceNo, the same rule that PaymentChannelGroup uses.
     */
    override fun compareTo(other: PaymentChannelCategory): Int {
        return this.sequenceNo - other.sequenceNo
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentChannelCategory> {
            override fun createFromParcel(parcel: Parcel): PaymentChannelCategory {
                parcel.readInt()
                return PaymentChannelCategory()
            }

            override fun newArray(size: Int): Array<PaymentChannelCategory?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared by childSerializers, deserialize and serialize for the element at index 6.
         */
        private val groupsSerializer: KSerializer<List<PaymentChannelGroup>> =
            ListSerializer(PaymentChannelGroup.Serializer)

        fun serializer(): KSerializer<PaymentChannelCategory> {
            return Serializer
        }
    }

    object Serializer : GeneratedSerializer<PaymentChannelCategory> {

        /**
         * All seven elements are optional. groups is the only one that writeSelf does not cover.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.PaymentChannelCategory", this, 7).apply {
                // Indexes 0..5 are the ones BasePaymentChannel.writeSelf writes.
                addElement("sequenceNo", true)
                addElement("name", true)
                addElement("code", true)
                addElement("iconUrl", true)
                addElement("logoUrl", true)
                addElement("default", true)
                addElement("groups", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(Int.serializer(), String.serializer(), String.serializer(),
                String.serializer(), String.serializer(), Boolean.serializer(),
                groupsSerializer)
        }

        override fun deserialize(decoder: Decoder): PaymentChannelCategory {
            val input = decoder.beginStructure(descriptor)
            // Bit 1 shl index marks each element read; absent ones keep their defaults.
            var seen = 0
            var sequenceNo = 0
            var name = ""
            var code = ""
            var iconUrl = ""
            var logoUrl = ""
            var default = false
            // Stays null when groups is absent, and the constructor then leaves the list empty.
            var groups: List<PaymentChannelGroup>? = null
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    0 -> sequenceNo = input.decodeIntElement(descriptor, 0)
                    1 -> name = input.decodeStringElement(descriptor, 1)
                    2 -> code = input.decodeStringElement(descriptor, 2)
                    3 -> iconUrl = input.decodeStringElement(descriptor, 3)
                    4 -> logoUrl = input.decodeStringElement(descriptor, 4)
                    5 -> default = input.decodeBooleanElement(descriptor, 5)
                    // Passes any list already decoded as the previous value, in case the key
                    // appears again.
                    6 -> groups = input.decodeSerializableElement(descriptor, 6, groupsSerializer, groups)
                    else -> throw UnknownFieldException(index)
                }
                // Reached only for indexes 0 to 6. Input with name and groups gives 2 or 64 =
                // 0x42.
                seen = seen or (1 shl index)
            }
            input.endStructure(descriptor)
            // The constructor takes an ArrayList, so the decoded list is copied into one.
            return PaymentChannelCategory(seen, sequenceNo, name, code, iconUrl, logoUrl, default,
                groups?.let { ArrayList(it) }, null)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }

        override fun serialize(encoder: Encoder, value: PaymentChannelCategory) {
            val output = encoder.beginStructure(descriptor)
            BasePaymentChannel.writeSelf(value, output, descriptor)
            // Like the inherited fields, an empty list is written only when the format asks for
            // defaults.
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.groups.isNotEmpty()) {
                // Writes the list with groupsSerializer at index 6, after writeSelf has filled
                // indexes 0 to 5.
                output.encodeSerializableElement(descriptor, 6, groupsSerializer, value.groups)
            }
            output.endStructure(descriptor)
        }
    }
}
