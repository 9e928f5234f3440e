/*
 * Wraps an optional payment code and optional payment data, with serialization and Parcelable
 * support. Decoding records in a bitmask which elements appeared, so an explicit null in the input
 * is kept, while a missing key takes its default. After construction both properties can be
 * reassigned, but their setters drop null, so within this class only decoding can yield a null
 * field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import unnamed.SerializableModel

@SerializableModel
class PaymentRequest private constructor(
    code: PaymentCode?,

    data: PaymentData?,
) : Parcelable {
    // Setters ignore null; a decoded null is kept as is
    var code: PaymentCode? = code
        set(value) {
            // Null assignments are ignored, so setting code to null through this setter leaves the
            // old value in place.
            if (value != null) {
                field = value
            }
        }

    var data: PaymentData? = data
        set(value) {
            if (value != null) {
                field = value
            }
        }

    /**
     * Defaults are an empty-string PaymentCode and a fresh PaymentData, the same values
     * deserialize uses for absent keys.
     */
    constructor() : this(PaymentCode(""), PaymentData())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRequest> = Creator()

        fun serializer(): KSerializer<PaymentRequest> = Serializer
    }

    class Creator : Parcelable.Creator<PaymentRequest> {
        /**
         * Reads the single int from writeToParcel and returns the default instance.
         */
        override fun createFromParcel(parcel: Parcel): PaymentRequest {
            parcel.readInt()
            return PaymentRequest()
        }

        override fun newArray(size: Int): Array<PaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

    object Serializer : GeneratedSerializer<PaymentRequest> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.PaymentRequest", this, 2).apply {
            addElement("code", true)
            addElement("data", true)
        }

        /**
         * Both serializers are wrapped in nullable, so the descriptors report these elements as
         * nullable, matching the decoding of explicit nulls.
         */
        override fun childSerializers(): Array<KSerializer<*>>
            = arrayOf(PaymentCode.serializer().nullable,
                PaymentData.serializer().nullable)

        override fun deserialize(decoder: Decoder): PaymentRequest {
            decoder.beginStructure(descriptor).run {
                // Bit 1 marks code as seen and bit 2 marks data, because the locals alone cannot
                // tell an absent key from a decoded null. For {"data":null}, seen ends as 2, so
                // code gets PaymentCode("") and data stays null; for {} both defaults apply.
                var seen = 0
                var code: PaymentCode? = null
                var data: PaymentData? = null
                decode@while (true) {
                    when (val element = decodeElementIndex(descriptor)) {
                        -1 -> break@decode // All arguments are retrieved

                        0 -> {
                            // For an explicit null in the input this returns null, and the seen
                            // bit is set either way.
                            code = decodeNullableSerializableElement(descriptor, element, PaymentCode.serializer(), code)
                            seen = seen or 1
                        }
                        1 -> {
                            data = decodeNullableSerializableElement(descriptor, element, PaymentData.serializer(), data)
                            seen = seen or 2
                        }

                        else -> throw UnknownFieldException(element)
                    }
                }

                endStructure(descriptor)
                // Absent elements take the defaults; present ones keep the decoded value, even null
                return PaymentRequest(
                    if ((seen and 1) == 0) PaymentCode("") else code,
                    if ((seen and 2) == 0) PaymentData() else data,
                )
            }
        }

        override fun serialize(encoder: Encoder, value: PaymentRequest) {
            encoder.beginStructure(descriptor).apply {
                // A null code never equals a constructed PaymentCode, so it is always written as
                // an explicit null. A non-null code is skipped only when the format does not force
                // defaults and PaymentCode's equals matches it to PaymentCode("").
                if (shouldEncodeElementDefault(descriptor, 0) || value.code != PaymentCode("")) {
                    encodeNullableSerializableElement(descriptor, 0, PaymentCode.serializer(), value.code)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.data != PaymentData()) {
                    encodeNullableSerializableElement(descriptor, 1, PaymentData.serializer(), value.data)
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
