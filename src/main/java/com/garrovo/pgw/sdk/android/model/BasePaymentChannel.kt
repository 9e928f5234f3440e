package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import unnamed.Descriptor
import unnamed.ElementEncoder
import unnamed.SealedSerializer
import unnamed.SerializableModel
import unnamed.SerializationMarker
import unnamed.StructureEncoder
import unnamed.ValueSerializer
import unnamed.shouldEncodeDefaults
import unnamed.writeBoolean
import unnamed.writeInt
import unnamed.writeString

@SerializableModel
sealed class BasePaymentChannel : Parcelable {

  companion object {
    private val cachedSerializer: ValueSerializer<BasePaymentChannel> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      // The subclass array and the serializer array are matched by position. Both must list every
      // subclass in the same order.
      SealedSerializer("com.garrovo.pgw.sdk.android.model.BasePaymentChannel",
        BasePaymentChannel::class, arrayOf(
          PaymentChannelCategory::class,
          PaymentChannelGroup::class), arrayOf(PaymentChannelCategory.Serializer,
        PaymentChannelGroup.Serializer), arrayOf<Annotation>())
    }

    fun serializer(): ValueSerializer<BasePaymentChannel> {
      return cachedSerializer
    }

    // Writes only values that differ from their defaults unless the format asks for defaults.
    @JvmStatic
    fun writeSelf(self: BasePaymentChannel, output: StructureEncoder, serialDesc: Descriptor) {
      // writeInt takes its arguments as index, value, descriptor, which is a different order from
      // the writeString and writeBoolean calls here. Zero is treated as the default.
      if (output.shouldEncodeDefaults(serialDesc) || self.sequenceNo != 0) {
        (output as ElementEncoder).writeInt(0, self.sequenceNo, serialDesc)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.name != "") {
        (output as ElementEncoder).writeString(serialDesc, 1, self.name)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.code != "") {
        (output as ElementEncoder).writeString(serialDesc, 2, self.code)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.iconUrl != "") {
        (output as ElementEncoder).writeString(serialDesc, 3, self.iconUrl)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.logoUrl != "") {
        (output as ElementEncoder).writeString(serialDesc, 4, self.logoUrl)
      }
      // False is the default, so when defaults are not encoded, "default" is written only when it
      // is true.
      if (output.shouldEncodeDefaults(serialDesc) || self.default) {
        (output as ElementEncoder).writeBoolean(serialDesc, 5, self.default)
      }
    }
  }

  /**
   * sequenceNo and default have private setters. The other fields are read-only and set only in
   * the constructors.
   */
  var sequenceNo: Int = 0
    private set


  val name: String


  val code: String


  val iconUrl: String


  val logoUrl: String


  var default: Boolean = false
    private set

  constructor() {
    name = ""
    code = ""
    iconUrl = ""
    logoUrl = ""
  }

  // Bits in seen1 mark which fields were present in the serialized input.
  constructor(seen1: Int, sequenceNo: Int, name: String, code: String, iconUrl: String, logoUrl: String,
    default: Boolean, serializationConstructorMarker: SerializationMarker?) {
    // Bits 1 to 0x20 mark element indexes 0 to 5 in order. For example, seen1 = 0x21 keeps
    // sequenceNo and default, and the strings become "".
    this.sequenceNo = if ((seen1 and 1) == 0) 0 else sequenceNo
    this.name = if ((seen1 and 2) == 0) "" else name
    this.code = if ((seen1 and 4) == 0) "" else code
    this.iconUrl = if ((seen1 and 0x8) == 0) "" else iconUrl
    this.logoUrl = if ((seen1 and 0x10) == 0) "" else logoUrl
    this.default = if ((seen1 and 0x20) == 0) false else default
  }
}
