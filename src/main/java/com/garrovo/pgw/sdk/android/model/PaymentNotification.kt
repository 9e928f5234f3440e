/*
 * Holds three on/off notification flags and converts them to and from kotlinx.serialization
 * formats through a hand-written GeneratedSerializer, and to and from an Android Parcel through
 * Creator and writeToParcel. Decoding starts every flag at false and overwrites only the flags the
 * input names, so missing keys stay false. The parcel path carries one int marker from
 * writeToParcel to createFromParcel, and the instance is rebuilt through the no-argument
 * constructor.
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import unnamed.SerializableModel

@SerializableModel
class PaymentNotification private constructor(
    val facebook: Boolean,
    val whatsApp: Boolean,
    val line: Boolean,
) : Parcelable {
    /**
     * Only public way to build an instance; all three flags are false, the same values deserialize
     * starts from and serialize treats as defaults.
     */
    constructor() : this(false, false, false)

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Android looks for the creator
        // when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNotification> = Creator()

        fun serializer(): KSerializer<PaymentNotification> = Serializer
    }

    class Creator : Parcelable.Creator<PaymentNotification> {
        /**
         * Consumes the one int that writeToParcel wrote, keeping the parcel position in step, and
         * returns the all-false instance from the no-argument constructor.
         */
        override fun createFromParcel(parcel: Parcel): PaymentNotification {
            parcel.readInt()
            return PaymentNotification()
        }

        override fun newArray(size: Int): Array<PaymentNotification?> {
            return arrayOfNulls(size)
        }
    }

    object Serializer : GeneratedSerializer<PaymentNotification> {
        /**
         * Each of the three elements is marked optional, so a format does not reject input that
         * lacks it; indices 0, 1 and 2 are the ones deserialize and serialize switch on.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.PaymentNotification", this, 3).apply {
            addElement("facebook", true)
            addElement("whatsApp", true)
            addElement("line", true)
        }

        /**
         * Order must match the descriptor indices: facebook, whatsApp, line.
         */
        override fun childSerializers(): Array<KSerializer<*>>
            = arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer())

        override fun deserialize(decoder: Decoder): PaymentNotification {
            decoder.beginStructure(descriptor).run {
                var facebook: Boolean = false
                var whatsApp: Boolean = false
                var line: Boolean = false
                decode@while (true) {
                    // decodeElementIndex yields the next element index, or -1 when the structure
                    // ends, and a repeated key overwrites the earlier value. For input
                    // {"whatsApp":true} the loop sees index 1 and then -1, giving false, true,
                    // false.
                    when (val element = decodeElementIndex(descriptor)) {
                        -1 -> break@decode // All arguments are retrieved

                        0 -> facebook = decodeBooleanElement(descriptor, element)
                        1 -> whatsApp = decodeBooleanElement(descriptor, element)
                        2 -> line = decodeBooleanElement(descriptor, element)

                        else -> throw UnknownFieldException(element)
                    }
                }

                // endStructure must follow the loop so the decoder closes the structure before the
                // instance is returned.
                endStructure(descriptor)
                return PaymentNotification(facebook, whatsApp, line)
            }
        }

        override fun serialize(encoder: Encoder, value: PaymentNotification) {
            encoder.beginStructure(descriptor).apply {
                // Each flag is written only when shouldEncodeElementDefault is true or it differs from its
                // false default, so an all-false value writes no elements unless shouldEncodeElementDefault
                // holds.
                if (shouldEncodeElementDefault(descriptor, 0) || value.facebook != false) {
                    encodeBooleanElement(descriptor, 0, value.facebook)
                }
                if (shouldEncodeElementDefault(descriptor, 1) || value.whatsApp != false) {
                    encodeBooleanElement(descriptor, 1, value.whatsApp)
                }
                if (shouldEncodeElementDefault(descriptor, 2) || value.line != false) {
                    encodeBooleanElement(descriptor, 2, value.line)
                }

                endStructure(descriptor)
            }
        }

        /**
         * Empty because the class has no type parameters.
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
