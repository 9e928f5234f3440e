/*
 * Defines the sealed parent for exchange-rate models, holding an active flag and a terms string
 * that default to false and empty. Its companion builds one polymorphic serializer over three
 * listed subtypes, pairing each class with its serializer by array position. It also offers
 * writeSelf so subtype serializers can encode the shared fields at indices 0 and 1.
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
sealed class BaseExchangeRate : Parcelable {

  companion object {
    /**
     * Built lazily on first use. PUBLICATION mode lets concurrent first callers each run the
     * initializer, but only one result is kept and returned.
     */
    private val cachedSerializer: KSerializer<BaseExchangeRate> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      // The class array and the serializer array are matched by position, so a new subtype must be
      // added to both at the same place.
      SealedClassSerializer("com.garrovo.pgw.sdk.android.model.BaseExchangeRate",
        BaseExchangeRate::class, arrayOf(
          AlternativePaymentMethodMultipleCurrencyConversion::class,
          DynamicCurrencyConversion::class, MultipleCurrencyPricing::class), arrayOf(
          AlternativePaymentMethodMultipleCurrencyConversion.Serializer,
          DynamicCurrencyConversion.Serializer, MultipleCurrencyPricing.Serializer),
        arrayOf<Annotation>())
    }

    fun serializer(): KSerializer<BaseExchangeRate> {
      return cachedSerializer
    }

    // Writes only values that differ from their defaults unless the format asks for defaults.
    @JvmStatic
    fun writeSelf(self: BaseExchangeRate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.active) {
        output.encodeBooleanElement(serialDesc, 0, self.active)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.terms != "") {
        output.encodeStringElement(serialDesc, 1, self.terms)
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
  constructor(seen1: Int, active: Boolean, terms: String, serializationConstructorMarker: SerializationConstructorMarker?) {
    // For seen1 = 1, active keeps the passed value and terms becomes empty.
    this.active = if ((seen1 and 1) == 0) false else active
    this.terms = if ((seen1 and 2) == 0) "" else terms
  }
}
