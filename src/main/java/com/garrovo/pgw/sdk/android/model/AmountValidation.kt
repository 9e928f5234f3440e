package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.Descriptor
import unnamed.DoubleValueSerializer
import unnamed.ElementEncoder
import unnamed.FieldErrors
import unnamed.GeneratedDescriptor
import unnamed.PluginSerializer
import unnamed.SerializableModel
import unnamed.SerializationMarker
import unnamed.SerializerArrays
import unnamed.StructureEncoder
import unnamed.ValueDecoder
import unnamed.ValueEncoder
import unnamed.ValueSerializer
import unnamed.nextElementIndex
import unnamed.readDouble
import unnamed.shouldEncodeDefaults
import unnamed.writeDouble

@SerializableModel
class AmountValidation : Parcelable {

  var min: Double = 0.0
    private set

  var max: Double = 0.0
    private set

  constructor()

  // Bits in seen1 mark which fields were present in the serialized input.
  constructor(seen1: Int, min: Double, max: Double, serializationConstructorMarker: SerializationMarker?) {
    // Example: seen1 = 2 means only max was present, so min becomes 0.0 and max keeps the decoded
    // value.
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

    fun serializer(): ValueSerializer<AmountValidation> {
      return Serializer
    }

    // Writes only values that differ from their defaults unless the format asks for defaults.
    @JvmStatic
    fun writeSelf(self: AmountValidation, output: StructureEncoder, serialDesc: Descriptor) {
      // compareTo is not plain equality. -0.0 compares below 0.0 and NaN compares above it, so
      // both are written, while only a positive 0.0 is skipped as a default.
      if (output.shouldEncodeDefaults(serialDesc) || self.min.compareTo(0.0) != 0) {
        (output as ElementEncoder).writeDouble(serialDesc, 0, self.min)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.max.compareTo(0.0) != 0) {
        (output as ElementEncoder).writeDouble(serialDesc, 1, self.max)
      }
    }
  }

  object Serializer : PluginSerializer<AmountValidation> {

    override val descriptor: Descriptor =
      GeneratedDescriptor("com.garrovo.pgw.sdk.android.model.AmountValidation", this, 2).apply {
        // Index 0 is min and index 1 is max. writeSelf and deserialize use the same positions, so
        // reordering these entries breaks both.
        addElement("min", true)
        addElement("max", true)
      }

    override fun childSerializers(): Array<ValueSerializer<*>> {
      return arrayOf(DoubleValueSerializer.INSTANCE, DoubleValueSerializer.INSTANCE)
    }

    override fun serialize(encoder: ValueEncoder, value: AmountValidation) {
      val output = encoder.beginStructure(descriptor)
      AmountValidation.writeSelf(value, output, descriptor)
      output.endStructure(descriptor)
    }

    override fun deserialize(decoder: ValueDecoder): AmountValidation {
      val input = decoder.beginStructure(descriptor)
      // Bit 1 marks min and bit 2 marks max. An empty object ends with seen 0, and both values
      // come back as 0.0.
      var seen = 0
      var min = 0.0
      var max = 0.0
      var reading = true
      while (reading) {
        when (val index = input.nextElementIndex(descriptor)) {
          -1 -> reading = false
          0 -> {
            min = input.readDouble(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            max = input.readDouble(descriptor, 1)
            seen = seen or 2
          }
          else -> {
            // Any index other than -1, 0 or 1 ends up here, and the call throws.
            FieldErrors.throwUnknownField(index)
          }
        }
      }
      input.endStructure(descriptor)
      return AmountValidation(seen, min, max, null)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
      return SerializerArrays.EMPTY
    }
  }

  class Creator : Parcelable.Creator<AmountValidation> {

    override fun createFromParcel(source: Parcel): AmountValidation {
      // Consumes the marker int written by writeToParcel. The result always has min and max at
      // 0.0.
      source.readInt()
      return AmountValidation()
    }

    override fun newArray(size: Int): Array<AmountValidation?> =
      arrayOfNulls(size)
  }
}
