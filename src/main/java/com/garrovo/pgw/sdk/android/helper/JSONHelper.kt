/*
 * Wraps kotlinx.serialization with a Json instance that is built lazily on first use, and adds
 * decode and encode helpers that return fallbacks instead of throwing, plus null-aware string
 * reads on org.json objects. To build the instance, Json.Default's configuration is copied into a
 * builder, FlagConfigurator is applied to it and the indent is checked; fromJson and toJson then
 * share the result through the json property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garrovo.pgw.sdk.android.helper

import org.json.JSONObject

import java.lang.reflect.InvocationTargetException
import java.util.Objects

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.serializer
import unnamed.JsonFormatOptions
import unnamed.createJson
import unnamed.nm

internal abstract class JSONHelper {

  companion object {
    // Copies the default configuration into a builder, applies the builder action,
    // validates the pretty print indent and creates the JSON instance.
    private val jsonLazy: Lazy<Json?> = lazy {
      // This action is invoked only after every default has been copied, so its changes override
      // those defaults.
      val builderAction: (Any?) -> Any? = FlagConfigurator.INSTANCE
      val from = Json.Default
      val builder = JsonFormatOptions()
      val defaultConfiguration = from.configuration
      builder.encodeDefaults = defaultConfiguration.encodeDefaults
      builder.allowStructuredMapKeys = defaultConfiguration.allowStructuredMapKeys
      builder.ignoreUnknownKeys = defaultConfiguration.ignoreUnknownKeys
      builder.isLenient = defaultConfiguration.isLenient
      builder.prettyPrint = defaultConfiguration.prettyPrint
      // The indent checked later is this default value, captured before builderAction runs, and
      // not any indent the action sets.
      val prettyPrintIndent = defaultConfiguration.prettyPrintIndent
      builder.prettyPrintIndent = prettyPrintIndent
      builder.coerceInputValues = defaultConfiguration.coerceInputValues
      builder.useArrayPolymorphism = defaultConfiguration.useArrayPolymorphism
      builder.allowSpecialFloatingPointValues = defaultConfiguration.allowSpecialFloatingPointValues
      builder.classDiscriminator = defaultConfiguration.classDiscriminator
      builder.serializersModule = from.serializersModule
      builderAction.invoke(builder)
      // Without pretty print, any indent other than four spaces fails. With pretty print, the
      // indent may hold only spaces, tabs, carriage returns and newlines. Either failure makes the
      // lazy value null, and lazy keeps that null for every later read.
      if (!builder.prettyPrint) {
        if (prettyPrintIndent != "    ") {
          nm.n("Indent should not be specified when default printing mode is used")
          return@lazy null
        }
      } else if (prettyPrintIndent != "    ") {
        for (i in 0 until prettyPrintIndent.length) {
          val charAt = prettyPrintIndent[i]
          if (charAt != ' ' && charAt != '\t' && charAt != '\r' && charAt != '\n') {
            nm.m("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $prettyPrintIndent")
            return@lazy null
          }
        }
      }
      val jsonConfiguration = JsonConfiguration(
        encodeDefaults = builder.encodeDefaults, ignoreUnknownKeys = builder.ignoreUnknownKeys,
        isLenient = builder.isLenient, prettyPrint = builder.prettyPrint,
        allowStructuredMapKeys = builder.allowStructuredMapKeys,
        prettyPrintIndent = builder.prettyPrintIndent, coerceInputValues = builder.coerceInputValues,
        useArrayPolymorphism = builder.useArrayPolymorphism, classDiscriminator = builder.classDiscriminator,
        allowSpecialFloatingPointValues = builder.allowSpecialFloatingPointValues
      )
      // requireNonNull throws if no serializers module is set, and lazy then retries
      // initialisation on the next read.
      createJson(jsonConfiguration, Objects.requireNonNull(builder.serializersModule))
    }

    private val json: Json
      get() = jsonLazy.value as Json

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Throws(
      IllegalAccessException::class,
      InstantiationException::class,
      NoSuchMethodException::class,
      InvocationTargetException::class
    )
    /**
     * Null or empty input is decoded as "{}". Any decode failure returns a fresh instance from
     * clazz's no-argument constructor, so clazz needs one; the reflective exceptions listed
     * propagate from that step.
     */
    fun <T : Any> fromJson(value: String?, clazz: Class<T>): T {
      return try {
        val strValue = when {
          value.isNullOrEmpty() -> "{}"
          else -> value
        }
        json.decodeFromString(serializer(clazz), strValue) as T
      } catch (e: Exception) {
        clazz.getDeclaredConstructor().newInstance()
      }
    }

    fun JSONObject.optString(key: String, fallback: String): String {
      // Member functions win over extensions, so this calls JSONObject's own optString; the isNull
      // check makes a missing key or a JSON null return fallback.
      return if (!this.isNull(key)) this.optString(key, fallback) else fallback
    }

    /**
     * The extension above in callable form, as the model parsers call it: JSONHelper.optString(obj,
     * key, fallback).
     */
    @JvmStatic
    @JvmName("optStringOf")
    fun optString(obj: JSONObject, key: String, fallback: String): String {
      return if (!obj.isNull(key)) obj.optString(key, fallback) else fallback
    }

    @JvmStatic
    fun toJson(obj: Any?): String {
      // Null input and any encoding failure both return "{}", so callers cannot tell a failure
      // from an empty object; the serializer comes from the runtime class.
      return when (obj) {
        null -> {
          "{}"
        }
        else -> {
          try {
            json.encodeToString(serializer(obj::class.java), obj)
          } catch (e: Exception) {
            "{}"
          }
        }
      }
    }
  }
}
