package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import unnamed.Descriptor
import unnamed.ElementEncoder
import unnamed.SealedSerializer
import unnamed.SerializableModel
import unnamed.SerializationMarker
import unnamed.Serializer
import unnamed.StructureEncoder
import unnamed.ValueSerializer
import unnamed.shouldEncodeDefaults
import unnamed.writeString

@SerializableModel
sealed class BaseMerchantInfo : Parcelable {

  companion object {
    private val cachedSerializer: ValueSerializer<BaseMerchantInfo> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      // The subclass array and the serializer array are matched by position. Both must list every
      // subclass in the same order.
      SealedSerializer("com.garrovo.pgw.sdk.android.model.BaseMerchantInfo",
        BaseMerchantInfo::class, arrayOf(MerchantAdditionalInfo::class,
          MerchantInfo::class), arrayOf(MerchantAdditionalInfo.Serializer,
        MerchantInfo.Serializer), arrayOf<Annotation>())
    }

    fun serializer(): ValueSerializer<BaseMerchantInfo> {
      return cachedSerializer
    }

    // Writes only values that differ from their defaults unless the format asks for defaults.
    @JvmStatic
    fun writeSelf(self: BaseMerchantInfo, output: StructureEncoder, serialDesc: Descriptor) {
      // Each field counts as default when it is the empty string. An omitted field decodes back to
      // "", so dropping it does not change what is read.
      if (output.shouldEncodeDefaults(serialDesc) || self.id != "") {
        (output as ElementEncoder).writeString(serialDesc, 0, self.id)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.name != "") {
        (output as ElementEncoder).writeString(serialDesc, 1, self.name)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.address != "") {
        (output as ElementEncoder).writeString(serialDesc, 2, self.address)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.email != "") {
        (output as ElementEncoder).writeString(serialDesc, 3, self.email)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.logoUrl != "") {
        (output as ElementEncoder).writeString(serialDesc, 4, self.logoUrl)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.bannerUrl != "") {
        (output as ElementEncoder).writeString(serialDesc, 5, self.bannerUrl)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.countryCode != "") {
        (output as ElementEncoder).writeString(serialDesc, 6, self.countryCode)
      }
    }
  }

  /**
   * All seven fields are read-only. Only the two constructors set them.
   */
  val id: String


  val name: String


  val address: String


  val email: String


  val logoUrl: String


  val bannerUrl: String


  val countryCode: String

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
    bannerUrl: String, countryCode: String, serializationConstructorMarker: SerializationMarker?) {
    // Bits 1, 2, 4, 0x8, 0x10, 0x20 and 0x40 mark element indexes 0 to 6 in order. For example,
    // seen1 = 0x41 keeps only id and countryCode, and the rest become "".
    this.id = if ((seen1 and 1) == 0) "" else id
    this.name = if ((seen1 and 2) == 0) "" else name
    this.address = if ((seen1 and 4) == 0) "" else address
    this.email = if ((seen1 and 0x8) == 0) "" else email
    this.logoUrl = if ((seen1 and 0x10) == 0) "" else logoUrl
    this.bannerUrl = if ((seen1 and 0x20) == 0) "" else bannerUrl
    this.countryCode = if ((seen1 and 0x40) == 0) "" else countryCode
  }
}
