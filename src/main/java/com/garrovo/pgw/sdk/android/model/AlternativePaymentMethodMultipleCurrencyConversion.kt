/*
 * Defines a concrete exchange-rate model that adds no fields of its own. It carries only the
 * active flag and terms text held by BaseExchangeRate, whose sealed serializer lists this type as
 * a subtype. Serializer reads both elements by index into a seen bit mask, builds the object
 * through the bit-mask constructor, and writes it back through the base writeSelf, so both
 * directions use element indices 0 and 1. The Parcelable side writes and reads a single int and
 * rebuilds a default instance.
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
class AlternativePaymentMethodMultipleCurrencyConversion : BaseExchangeRate {

  constructor() : super()

  constructor(seen1: Int, active: Boolean, terms: String, serializationConstructorMarker: SerializationConstructorMarker?) :
    super(seen1, active, terms, serializationConstructorMarker)

  companion object {
    // Android finds Parcelable creators through a static CREATOR field, which @JvmField exposes
    // without a getter.
    @JvmField
    val CREATOR: Parcelable.Creator<AlternativePaymentMethodMultipleCurrencyConversion> = Creator()

    fun serializer(): KSerializer<AlternativePaymentMethodMultipleCurrencyConversion> {
      return Serializer
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  // Only a marker is parcelled; the fields are not carried over.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  object Serializer : GeneratedSerializer<AlternativePaymentMethodMultipleCurrencyConversion> {

    /**
     * The second argument to addElement marks each element optional, so input lacking either key
     * still decodes. Indices 0 and 1 must stay in step with writeSelf and with the bits in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.AlternativePaymentMethodMultipleCurrencyConversion", this, 2)
        .apply {
          addElement("active", true)
          addElement("terms", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(Boolean.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): AlternativePaymentMethodMultipleCurrencyConversion {
      val input = decoder.beginStructure(descriptor)
      var reading = true
      // Bit 1 records active and bit 2 records terms. For input holding only terms, seen ends as
      // 2, so the constructor keeps the decoded terms and forces active to false.
      var seen = 0
      var active = false
      var terms = ""
      while (reading) {
        // -1 is the decoder's done marker, which stops the loop.
        when (val index = input.decodeElementIndex(descriptor)) {
          -1 -> reading = false
          0 -> {
            active = input.decodeBooleanElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            terms = input.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          else -> {
            // Any index other than -1, 0 or 1 ends up here, and the call throws.
            throw UnknownFieldException(index)
          }
        }
      }
      input.endStructure(descriptor)
      return AlternativePaymentMethodMultipleCurrencyConversion(seen, active, terms, null)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder,
      value: AlternativePaymentMethodMultipleCurrencyConversion) {
      val output = encoder.beginStructure(descriptor)
      // Reuses the base writer, because this type serializes exactly the two base fields.
      BaseExchangeRate.writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }
  }

  class Creator : Parcelable.Creator<AlternativePaymentMethodMultipleCurrencyConversion> {

    override fun createFromParcel(source: Parcel): AlternativePaymentMethodMultipleCurrencyConversion {
      // Reads the marker int so the parcel position matches what writeToParcel wrote.
      source.readInt()
      return AlternativePaymentMethodMultipleCurrencyConversion()
    }

    override fun newArray(size: Int): Array<AlternativePaymentMethodMultipleCurrencyConversion?> =
      arrayOfNulls(size)

  }
}
