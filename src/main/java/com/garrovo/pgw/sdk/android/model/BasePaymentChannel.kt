/*
 * Defines the sealed parent for payment channel models, with an int sequence number, four strings
 * and a default flag, all starting at zero, empty or false. Its companion serves one lazily built
 * polymorphic serializer over two subtypes. writeSelf encodes the six shared fields at indices 0
 * to 5. The bit-mask constructor restores the fields present in the input and resets the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import unnamed.SerializableModel

@SerializableModel
sealed class BasePaymentChannel : Parcelable {

  companion object {
    /**
     * Subtype serializers are paired with their classes by array position, and the lazy value is
     * shared by every call to serializer().
     */
    private val cachedSerializer: KSerializer<BasePaymentChannel> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      SealedClassSerializer("com.garrovo.pgw.sdk.android.model.BasePaymentChannel",
        BasePaymentChannel::class, arrayOf(
          PaymentChannelCategory::class,
          PaymentChannelGroup::class), arrayOf(PaymentChannelCategory.Serializer,
        PaymentChannelGroup.Serializer), arrayOf<Annotation>())
    }

    fun serializer(): KSerializer<BasePaymentChannel> {
      return cachedSerializer
    }

    // Writes only values that differ from their defaults unless the format asks for defaults.
    @JvmStatic
    fun writeSelf(self: BasePaymentChannel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
      // A sequenceNo of 0 cannot be told apart from an absent one. If it is skipped, decoding
      // leaves bit 1 clear and the constructor sets 0 again.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.sequenceNo != 0) {
        output.encodeIntElement(serialDesc, 0, self.sequenceNo)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.name != "") {
        output.encodeStringElement(serialDesc, 1, self.name)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 2) || self.code != "") {
        output.encodeStringElement(serialDesc, 2, self.code)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 3) || self.iconUrl != "") {
        output.encodeStringElement(serialDesc, 3, self.iconUrl)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 4) || self.logoUrl != "") {
        output.encodeStringElement(serialDesc, 4, self.logoUrl)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 5) || self.default) {
        output.encodeBooleanElement(serialDesc, 5, self.default)
      }
    }
  }

  var sequenceNo: Int = 0
    private set

  val name: String

  val code: String

  val iconUrl: String

  val logoUrl: String

  var default: Boolean = false
    private set

  /**
   * sequenceNo and default already have initializers, so this constructor only needs to set the
   * four strings.
   */
  constructor() {
    name = ""
    code = ""
    iconUrl = ""
    logoUrl = ""
  }

  // Bits in seen1 mark which fields were present in the serialized input.
  constructor(seen1: Int, sequenceNo: Int, name: String, code: String, iconUrl: String, logoUrl: String,
    default: Boolean, serializationConstructorMarker: SerializationConstructorMarker?) {
    this.sequenceNo = if ((seen1 and 1) == 0) 0 else sequenceNo
    this.name = if ((seen1 and 2) == 0) "" else name
    this.code = if ((seen1 and 4) == 0) "" else code
    this.iconUrl = if ((seen1 and 0x8) == 0) "" else iconUrl
    this.logoUrl = if ((seen1 and 0x10) == 0) "" else logoUrl
    // For seen1 = 0x21, sequenceNo and default keep the passed values and the four strings become
    // empty.
    this.default = if ((seen1 and 0x20) == 0) false else default
  }
}
