/*
 * Defines the sealed parent for merchant info models, holding seven read-only string fields that
 * all default to empty. The companion builds one polymorphic serializer over two subtypes, calling
 * each subtype's serializer() when it is first needed. writeSelf lets subtype serializers write
 * the seven shared fields at indices 0 to 6. The bit-mask constructor lets deserializers build
 * instances in which missing fields fall back to empty.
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
sealed class BaseMerchantInfo : Parcelable {

  companion object {
    /**
     * Created on the first call to serializer(), which is also when the subtypes' serializer()
     * calls run. PUBLICATION mode may run this more than once under contention but keeps a single
     * result.
     */
    private val cachedSerializer: KSerializer<BaseMerchantInfo> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      SealedClassSerializer("com.garrovo.pgw.sdk.android.model.BaseMerchantInfo",
        BaseMerchantInfo::class, arrayOf(MerchantAdditionalInfo::class,
          MerchantInfo::class), arrayOf(MerchantAdditionalInfo.serializer(),
        MerchantInfo.serializer()), arrayOf<Annotation>())
    }

    fun serializer(): KSerializer<BaseMerchantInfo> {
      return cachedSerializer
    }

    // Writes only values that differ from their defaults unless the format asks for defaults.
    @JvmStatic
    fun writeSelf(self: BaseMerchantInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
      // Each field's element index here must equal its bit position in the constructor. Index n
      // pairs with bit 1 shl n, so countryCode at index 6 uses 0x40.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != "") {
        output.encodeStringElement(serialDesc, 0, self.id)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.name != "") {
        output.encodeStringElement(serialDesc, 1, self.name)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 2) || self.address != "") {
        output.encodeStringElement(serialDesc, 2, self.address)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 3) || self.email != "") {
        output.encodeStringElement(serialDesc, 3, self.email)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 4) || self.logoUrl != "") {
        output.encodeStringElement(serialDesc, 4, self.logoUrl)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 5) || self.bannerUrl != "") {
        output.encodeStringElement(serialDesc, 5, self.bannerUrl)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 6) || self.countryCode != "") {
        output.encodeStringElement(serialDesc, 6, self.countryCode)
      }
    }
  }

  val id: String

  val name: String

  val address: String

  val email: String

  val logoUrl: String

  val bannerUrl: String

  val countryCode: String

  /**
   * All seven values are set to empty strings here because the fields are read-only once assigned.
   */
  constructor() {
    id = ""
    name = ""
    address = ""
    email = ""
    logoUrl = ""
    bannerUrl = ""
    countryCode = ""
  }

  // Bits in seen1 mark which fields were present in the serialized input.
  constructor(seen1: Int, id: String, name: String, address: String, email: String, logoUrl: String,
    bannerUrl: String, countryCode: String, serializationConstructorMarker: SerializationConstructorMarker?) {
    // For seen1 = 0x41, only id and countryCode keep the passed values; the other five become
    // empty.
    this.id = if ((seen1 and 1) == 0) "" else id
    this.name = if ((seen1 and 2) == 0) "" else name
    this.address = if ((seen1 and 4) == 0) "" else address
    this.email = if ((seen1 and 0x8) == 0) "" else email
    this.logoUrl = if ((seen1 and 0x10) == 0) "" else logoUrl
    this.bannerUrl = if ((seen1 and 0x20) == 0) "" else bannerUrl
    this.countryCode = if ((seen1 and 0x40) == 0) "" else countryCode
  }
}
