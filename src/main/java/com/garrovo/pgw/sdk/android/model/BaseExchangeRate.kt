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
import unnamed.writeString

@SerializableModel
sealed class BaseExchangeRate : Parcelable {

  companion object {
    /**
     * PUBLICATION allows concurrent first calls to each build a serializer. Only one of them is
     * kept and returned afterwards.
     */
    private val cachedSerializer: ValueSerializer<BaseExchangeRate> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      // The subclass array and the serializer array are matched by position. Both must list every
      // subclass in the same order.
      SealedSerializer("com.garrovo.pgw.sdk.android.model.BaseExchangeRate",
        BaseExchangeRate::class, arrayOf(
          AlternativePaymentMethodMultipleCurrencyConversion::class,
          DynamicCurrencyConversion::class, MultipleCurrencyPricing::class), arrayOf(
          AlternativePaymentMethodMultipleCurrencyConversion.Serializer,
          DynamicCurrencyConversion.Serializer, MultipleCurrencyPricing.Serializer),
        arrayOf<Annotation>())
    }

    fun serializer(): ValueSerializer<BaseExchangeRate> {
      return cachedSerializer
    }

    // Writes only values that differ from their defaults unless the format asks for defaults.
    @JvmStatic
    fun writeSelf(self: BaseExchangeRate, output: StructureEncoder, serialDesc: Descriptor) {
      // False is the default, so when defaults are not encoded, "active" is written only when it
      // is true.
      if (output.shouldEncodeDefaults(serialDesc) || self.active) {
        (output as ElementEncoder).writeBoolean(serialDesc, 0, self.active)
      }
      if (output.shouldEncodeDefaults(serialDesc) || self.terms != "") {
        (output as ElementEncoder).writeString(serialDesc, 1, self.terms)
      }
    }
  }

  var active: Boolean = false
    private set

  val terms: String

  constructor() {
    terms = ""
  }

  // Bits in seen1 mark which fields were present in the serialized input.
  constructor(seen1: Int, active: Boolean, terms: String, serializationConstructorMarker: SerializationMarker?) {
    // Example: seen1 = 1 keeps active from the input and resets terms to "".
    this.active = if ((seen1 and 1) == 0) false else active
    this.terms = if ((seen1 and 2) == 0) "" else terms
  }
}
