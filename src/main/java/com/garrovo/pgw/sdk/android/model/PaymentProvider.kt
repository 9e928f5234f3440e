/*
 * Holds a provider id, channel and capability string lists, nested merchant and transaction info,
 * terms text and a consent flag. It converts them to and from kotlinx.serialization formats and
 * Android Parcels. The descriptor, childSerializers, the cached list serializers, deserialize and
 * serialize all share index positions 0 to 6, so adding or moving a field means changing every one
 * of them together. Decoding collects each field into a nullable local and replaces anything
 * absent with the same empty values the no-argument constructor uses. Parcelling writes one int
 * marker, and the instance is rebuilt through that constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonNames
import unnamed.SerializableModel

@SerializableModel
class PaymentProvider private constructor(
    val id: String,

    val channels: ArrayList<String>,

    @JsonNames(names = ["merchantDetails", "merchantInfo"])
    val merchantInfo: MerchantInfo,

    @JsonNames(names = ["transactionDetails", "transactionInfo"])
    val transactionInfo: TransactionInfo,

    val terms: String,

    val termsConsent: Boolean,

    val capabilities: ArrayList<String>,
) : Parcelable {
    /**
     * Only public constructor. Its empty strings, empty lists, fresh MerchantInfo and
     * TransactionInfo and false are the defaults that deserialize falls back on and that serialize
     * compares against.
     */
    constructor() : this("", arrayListOf(), MerchantInfo(), TransactionInfo(), "", false, arrayListOf())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProvider> = Creator()

        fun serializer(): KSerializer<PaymentProvider> = Serializer
    }

    class Creator : Parcelable.Creator<PaymentProvider> {
        /**
         * Reads back the single int from writeToParcel and returns an instance built by the
         * no-argument constructor.
         */
        override fun createFromParcel(parcel: Parcel): PaymentProvider {
            parcel.readInt()
            return PaymentProvider()
        }

        override fun newArray(size: Int): Array<PaymentProvider?> {
            return arrayOfNulls(size)
        }
    }

    object Serializer : GeneratedSerializer<PaymentProvider> {
        /**
         * All seven elements are optional, so any key may be missing from the input without error.
         * JsonNames lets JSON decoding also accept merchantDetails or transactionDetails for the
         * merchantInfo and transactionInfo elements.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.PaymentProvider", this, 7).apply {
            addElement("id", true)
            addElement("channels", true)
            addElement("merchantInfo", true)
            // Kept directly after addElement("merchantInfo") to pair with the constructor's @JsonNames on that
            // field. The same holds for transactionInfo below.
            pushAnnotation(JsonNames(names = arrayOf("merchantDetails", "merchantInfo")))
            addElement("transactionInfo", true)
            pushAnnotation(JsonNames(names = arrayOf("transactionDetails", "transactionInfo")))
            addElement("terms", true)
            addElement("termsConsent", true)
            addElement("capabilities", true)
        }

        // Element serializers for the list fields (channels and capabilities)
        private val serializers = arrayOfNulls<KSerializer<*>>(7).apply {
            // Slots 1 and 6 are the only non-null entries, built once and reused.
            // childSerializers, deserialize and serialize read them by those indices, so the !!
            // and the casts rely on this layout.
            this[1] = ArrayListSerializer(String.serializer())
            this[6] = ArrayListSerializer(String.serializer())
        }

        /**
         * Order must follow the descriptor indices; the nested types supply their own serializers.
         */
        override fun childSerializers(): Array<KSerializer<*>>
            = arrayOf(String.serializer(),
                serializers[1]!!,
                MerchantInfo.serializer(),
                TransactionInfo.serializer(),
                String.serializer(),
                Boolean.serializer(),
                serializers[6]!!)

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): PaymentProvider {
            decoder.beginStructure(descriptor).run {
                // Reference fields start as null so the end can tell a missing element from a
                // decoded one and substitute a default. termsConsent needs no such marker because
                // its default is false anyway.
                var id: String? = null
                var channels: ArrayList<String>? = null
                var merchantInfo: MerchantInfo? = null
                var transactionInfo: TransactionInfo? = null
                var terms: String? = null
                var termsConsent: Boolean = false
                var capabilities: ArrayList<String>? = null
                decode@while (true) {
                    when (val element = decodeElementIndex(descriptor)) {
                        -1 -> break@decode // All arguments are retrieved

                        0 -> id = decodeStringElement(descriptor, element)
                        // The current local is passed in as the previous value; it is null unless
                        // the key has already appeared.
                        1 -> channels = decodeSerializableElement(descriptor, element, serializers[1] as KSerializer<ArrayList<String>>, channels)
                        2 -> merchantInfo = decodeSerializableElement(descriptor, element, MerchantInfo.serializer(), merchantInfo)
                        3 -> transactionInfo = decodeSerializableElement(descriptor, element, TransactionInfo.serializer(), transactionInfo)
                        4 -> terms = decodeStringElement(descriptor, element)
                        5 -> termsConsent = decodeBooleanElement(descriptor, element)
                        6 -> capabilities = decodeSerializableElement(descriptor, element, serializers[6] as KSerializer<ArrayList<String>>, capabilities)

                        else -> throw UnknownFieldException(element)
                    }
                }

                endStructure(descriptor)
                // Elvis fallbacks fill in absent fields. For {"id":"p1","termsConsent":true} the
                // result has id p1 and consent true, empty channels, capabilities and terms, and
                // default MerchantInfo and TransactionInfo.
                return PaymentProvider(id ?: "", channels ?: arrayListOf(), merchantInfo ?: MerchantInfo(), transactionInfo ?: TransactionInfo(), terms ?: "", termsConsent, capabilities ?: arrayListOf(), )
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: PaymentProvider) {
            encoder.beginStructure(descriptor).apply {
                if (shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
                    encodeStringElement(descriptor, 0, value.id)
                }
                // ArrayList equality compares contents. An empty list is therefore skipped unless
                // the format forces defaults, while a list such as ["card"] is written.
                if (shouldEncodeElementDefault(descriptor, 1) || value.channels != arrayListOf<String>()) {
                    encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<ArrayList<String>>, value.channels)
                }
                // Compared against a freshly constructed MerchantInfo, so whether a default value
                // is skipped depends on MerchantInfo's equals; the same holds for TransactionInfo
                // below.
                if (shouldEncodeElementDefault(descriptor, 2) || value.merchantInfo != MerchantInfo()) {
                    encodeSerializableElement(descriptor, 2, MerchantInfo.serializer(), value.merchantInfo)
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.transactionInfo != TransactionInfo()) {
                    encodeSerializableElement(descriptor, 3, TransactionInfo.serializer(), value.transactionInfo)
                }
                if (shouldEncodeElementDefault(descriptor, 4) || value.terms != "") {
                    encodeStringElement(descriptor, 4, value.terms)
                }
                if (shouldEncodeElementDefault(descriptor, 5) || value.termsConsent != false) {
                    encodeBooleanElement(descriptor, 5, value.termsConsent)
                }
                if (shouldEncodeElementDefault(descriptor, 6) || value.capabilities != arrayListOf<String>()) {
                    encodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<ArrayList<String>>, value.capabilities)
                }

                endStructure(descriptor)
            }
        }

        /**
         * No type parameters, so the array is empty.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
