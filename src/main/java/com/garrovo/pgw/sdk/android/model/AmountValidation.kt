/*
 * Holds a min and max amount pair as doubles, both starting at 0.0 and settable only from inside
 * the class. Serializer reads the two elements by index and records each one it finds in a seen
 * bit mask. The four-argument constructor uses that mask to keep or reset each value. Writing goes
 * through writeSelf, which leaves out zeros by default. Parcelling writes and reads one int and
 * returns a fresh instance with both values at 0.0.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import unnamed.SerializableModel

@SerializableModel
class AmountValidation : Parcelable {

  /**
   * Changed only by the bit-mask constructor; a min missing from the input leaves it at 0.0.
   */
  var min: Double = 0.0
    private set

  var max: Double = 0.0
    private set

  /**
   * Creator uses this, so every unparcelled instance has min and max of 0.0.
   */
  constructor()

  // Bits in seen1 mark which fields were present in the serialized input.
  constructor(seen1: Int, min: Double, max: Double, serializationConstructorMarker: SerializationConstructorMarker?) {
    // For seen1 = 2, min falls back to 0.0 whatever was passed, while max keeps the passed value.
    this.min = if ((seen1 and 1) == 0) 0.0 else min
    this.max = if ((seen1 and 2) == 0) 0.0 else max
  }

  override fun describeContents(): Int {
    return 0
  }

  // Only a marker is parcelled; min and max are not carried over.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AmountValidation> = Creator()

    fun serializer(): KSerializer<AmountValidation> {
      return Serializer
    }

    // Writes only values that differ from their defaults unless the format asks for defaults.
    @JvmStatic
    fun writeSelf(self: AmountValidation, output: CompositeEncoder, serialDesc: SerialDescriptor) {
      // With min = 0.0, max = 500.0 and a format that skips defaults, only element 1 is written.
      // Reading it back gives seen = 2 with min at 0.0.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.min.compareTo(0.0) != 0) {
        output.encodeDoubleElement(serialDesc, 0, self.min)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.max.compareTo(0.0) != 0) {
        output.encodeDoubleElement(serialDesc, 1, self.max)
      }
    }
  }

  object Serializer : GeneratedSerializer<AmountValidation> {

    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.AmountValidation", this, 2).apply {
        // Both keys are marked optional, so either may be absent. The order here fixes the element
        // numbers that writeSelf and deserialize use.
        addElement("min", true)
        addElement("max", true)
      }

    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(Double.serializer(), Double.serializer())
    }

    override fun serialize(encoder: Encoder, value: AmountValidation) {
      val output = encoder.beginStructure(descriptor)
      AmountValidation.writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AmountValidation {
      val input = decoder.beginStructure(descriptor)
      // Bit 1 marks min as read and bit 2 marks max as read.
      var seen = 0
      var min = 0.0
      var max = 0.0
      var reading = true
      while (reading) {
        when (val index = input.decodeElementIndex(descriptor)) {
          -1 -> reading = false
          0 -> {
            min = input.decodeDoubleElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            max = input.decodeDoubleElement(descriptor, 1)
            seen = seen or 2
          }
          else -> {
            // Any index other than -1, 0 or 1 ends up here, and the call throws.
            throw UnknownFieldException(index)
          }
        }
      }
      // Closes the structure after the -1 done index and before the object is built.
      input.endStructure(descriptor)
      return AmountValidation(seen, min, max, null)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return EMPTY_SERIALIZER_ARRAY
    }
  }

  class Creator : Parcelable.Creator<AmountValidation> {

    override fun createFromParcel(source: Parcel): AmountValidation {
      // Consumes the marker int written by writeToParcel so the read position stays aligned.
      source.readInt()
      return AmountValidation()
    }

    override fun newArray(size: Int): Array<AmountValidation?> =
      arrayOfNulls(size)
  }
}
