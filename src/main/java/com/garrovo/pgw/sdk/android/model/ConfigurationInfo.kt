/*
 * Bundles a payment configuration and a notification setting into one model that
 * kotlinx.serialization can decode and encode and that Android can pass as a Parcelable.
 * Serializer.deserialize collects elements by index and fills any absent one with its default
 * constructor. Serializer.serialize opens a structure and lets the companion's writeSelf decide
 * which elements to emit. Index 0 is payment and index 1 is notification in the descriptor, the
 * decode loop and writeSelf alike, so a new field needs a matching index in all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import unnamed.SerializableModel

@SerializableModel
class ConfigurationInfo(
    val payment: PaymentConfiguration = PaymentConfiguration(),
    val notification: PaymentNotification = PaymentNotification()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the creator rebuilds a default instance.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    object Serializer : GeneratedSerializer<ConfigurationInfo> {

        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.ConfigurationInfo", this, 2).apply {
                addElement("payment", true)
                addElement("notification",true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Order follows the descriptor, and notification uses the Serializer object directly,
            // just as deserialize and writeSelf do.
            return arrayOf(PaymentConfiguration.serializer(), PaymentNotification.Serializer)
        }

        override fun deserialize(decoder: Decoder): ConfigurationInfo {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var payment: PaymentConfiguration? = null
            var notification: PaymentNotification? = null

            // Elements may arrive in any order, and each branch passes the value read so far as
            // the old value. An index outside 0..1 stops decoding with a SerializationException.
            mainLoop@while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    0 -> payment = input.decodeSerializableElement(desc, 0, PaymentConfiguration.serializer(), payment)
                    1 -> notification = input.decodeSerializableElement(desc, 1, PaymentNotification.Serializer, notification)
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            input.endStructure(desc)
            // Example: empty input yields DECODE_DONE at once, both locals stay null, and the
            // result is built from two default-constructed parts.
            return ConfigurationInfo(payment ?: PaymentConfiguration(), notification ?: PaymentNotification())
        }

        override fun serialize(encoder: Encoder, value: ConfigurationInfo) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            ConfigurationInfo.writeSelf(value, output, desc)
            output.endStructure(desc)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigurationInfo> =
            object : Parcelable.Creator<ConfigurationInfo> {

                override fun createFromParcel(parcel: Parcel): ConfigurationInfo {
                    // Consumes the marker int so later reads from the same parcel stay aligned
                    // with what writeToParcel wrote.
                    parcel.readInt()
                    return ConfigurationInfo()
                }

                override fun newArray(size: Int): Array<ConfigurationInfo?> =
                    arrayOfNulls(size)
            }

        fun serializer(): KSerializer<ConfigurationInfo> = ConfigurationInfo.Serializer

        internal fun writeSelf(paymentInfo: ConfigurationInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Omitted when it matches a new PaymentConfiguration() under that class's equality and
            // the encoder does not ask for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || paymentInfo.payment != PaymentConfiguration()) {
                output.encodeSerializableElement(serialDesc, 0, PaymentConfiguration.serializer(), paymentInfo.payment)
            }
            // Same rule for notification, compared against a fresh PaymentNotification().
            if (output.shouldEncodeElementDefault(serialDesc, 1) || paymentInfo.notification != PaymentNotification()) {
                output.encodeSerializableElement(serialDesc, 1, PaymentNotification.Serializer, paymentInfo.notification)
            }
        }
    }

}
