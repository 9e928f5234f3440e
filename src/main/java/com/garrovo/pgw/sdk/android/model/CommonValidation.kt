/*
 * Holds card validation settings, a card-number rule and a list of card-type rules, for
 * kotlinx.serialization and Android Parcelable use. Serializer.deserialize reads elements in
 * whatever order the format gives them and builds a fresh default for any that is missing.
 * Serializer.serialize lets the companion's writeSelf choose which elements to write. Both sides
 * use the companion's serializers table for the list, and index 0 (cardNo) and index 1 (cardTypes)
 * must match across the descriptor, the decode loop and writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import unnamed.CollectionHelper
import unnamed.SerializableModel

@SerializableModel
class CommonValidation(
    val cardNo: CardNoValidation = CardNoValidation(),
    val cardTypes: ArrayList<CardTypeValidation> = ArrayList()
) : Parcelable {

    /**
     * Runs on every construction, including the call at the end of deserialize and the default one
     * made by the parcel creator, so cardTypes always passes through CollectionHelper.prepareList.
     */
    init {
        CollectionHelper.prepareList(cardTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the creator rebuilds a default instance.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    object Serializer : GeneratedSerializer<CommonValidation> {

        /**
         * Both elements are registered as optional, so a format accepts input that lacks either
         * key, and deserialize then uses that field's default.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.CommonValidation", this, 2).apply {
                addElement("cardNo", true)
                addElement("cardTypes", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // serializers[1] must be non-null. Slot 0 is null because cardNo uses
            // CardNoValidation.serializer() directly.
            return arrayOf(CardNoValidation.serializer(), serializers[1]!!)
        }

        override fun deserialize(decoder: Decoder): CommonValidation {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var cardNo: CardNoValidation? = null
            var cardTypes: ArrayList<CardTypeValidation>? = null

            mainLoop@while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@mainLoop
                    0 -> cardNo = input.decodeSerializableElement(desc, 0, CardNoValidation.serializer(), cardNo)
                    // The list is decoded with the shared list serializer and cast to ArrayList
                    // because the constructor parameter has that type; if the key repeats, the
                    // previous value is passed along as the old value.
                    1 -> cardTypes = input.decodeSerializableElement(
                        desc, 1, serializers[1] as KSerializer<List<CardTypeValidation>>, cardTypes
                    ) as ArrayList<CardTypeValidation>?
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            input.endStructure(desc)
            // Example: input holding only cardTypes leaves cardNo null, so a new
            // CardNoValidation() is used and the decoded list is kept.
            return CommonValidation(cardNo ?: CardNoValidation(), cardTypes ?: ArrayList())
        }

        override fun serialize(encoder: Encoder, value: CommonValidation) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            writeSelf(value, output, desc)
            output.endStructure(desc)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommonValidation> =
            object : Parcelable.Creator<CommonValidation> {

                override fun createFromParcel(parcel: Parcel): CommonValidation {
                    // Consumes the marker int so the parcel's read position stays in step with
                    // writeToParcel for anything written after this object.
                    parcel.readInt()
                    return CommonValidation()
                }

                override fun newArray(size: Int): Array<CommonValidation?> =
                    arrayOfNulls(size)
            }

        private val serializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(CardTypeValidation.serializer()))

        fun serializer(): KSerializer<CommonValidation> = CommonValidation.Serializer

        internal fun writeSelf(validation: CommonValidation, output: CompositeEncoder, serialDesc: SerialDescriptor) {

            // An element is written when the encoder asks for defaults, for example Json with
            // encodeDefaults, or when it differs from a freshly built default; for cardNo this
            // test relies on CardNoValidation's equality.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || validation.cardNo != CardNoValidation()) {
                output.encodeSerializableElement(serialDesc, 0, CardNoValidation.serializer(), validation.cardNo)
            }
            // ArrayList equality compares contents, so an empty cardTypes matches the default and
            // is skipped unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || validation.cardTypes != ArrayList<CardTypeValidation>()) {
                output.encodeSerializableElement(
                    serialDesc, 1, serializers[1] as KSerializer<List<CardTypeValidation>>, validation.cardTypes
                )
            }
        }
    }

}
