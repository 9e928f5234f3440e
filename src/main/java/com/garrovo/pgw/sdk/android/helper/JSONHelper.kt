package com.garrovo.pgw.sdk.android.helper

import org.json.JSONObject

import java.lang.reflect.InvocationTargetException
import java.util.Objects

import unnamed.a
import unnamed.b
import unnamed.c
import unnamed.d
import unnamed.e
import unnamed.f
import unnamed.f43
import unnamed.g
import unnamed.h
import unnamed.h43
import unnamed.hl7
import unnamed.i
import unnamed.ic2
import unnamed.j
import unnamed.nm
import unnamed.p33
import unnamed.ql
import unnamed.y53

internal abstract class JSONHelper {

  companion object {
    // Copies the default configuration into a builder, applies the builder action,
    // validates the pretty print indent and creates the JSON instance.
    private val jsonLazy: Lazy<p33?> = lazy {
      val builderAction: ic2 = FlagConfigurator.INSTANCE
      val from = p33.d
      val builder = f43()
      val defaultConfiguration = from.a
      builder.a = defaultConfiguration.a
      builder.b = defaultConfiguration.e
      builder.c = defaultConfiguration.b
      builder.d = defaultConfiguration.c
      builder.e = defaultConfiguration.d
      val prettyPrintIndent = defaultConfiguration.f
      builder.f = prettyPrintIndent
      builder.g = defaultConfiguration.g
      builder.h = defaultConfiguration.h
      builder.i = defaultConfiguration.j
      builder.j = defaultConfiguration.i
      builder.k = from.b
      builderAction.invoke(builder)
      // Without pretty printing, any indent other than four spaces is rejected. With it, the
      // indent may hold only space, tab, CR or LF. Either failure makes the lazy value null.
      if (!builder.e) {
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
      val jsonConfiguration = h43(
        builder.a, builder.c, builder.d, builder.e, builder.b,
        builder.f, builder.g, builder.h, builder.j, builder.i
      )
      y53(jsonConfiguration, Objects.requireNonNull(builder.k))
    }

    /**
     * A null lazy value makes this cast throw on every access. fromJson and toJson read it inside
     * try, so they fall back instead.
     */
    private val json: p33
      get() = jsonLazy.value as p33

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Throws(
      IllegalAccessException::class,
      InstantiationException::class,
      NoSuchMethodException::class,
      InvocationTargetException::class
    )
    /**
     * Null or empty input is parsed as "{}". Any failure returns a no-arg constructor instance,
     * which throws the declared exceptions if clazz has no such constructor.
     */
    fun <T : Any> fromJson(value: String?, clazz: Class<T>): T {
      return try {
        val strValue = when {
          value.isNullOrEmpty() -> "{}"
          else -> value
        }
        json.a(ql.g(hl7.a, clazz), strValue) as T
      } catch (e: Exception) {
        clazz.getDeclaredConstructor().newInstance()
      }
    }

    /**
     * An explicit JSON null yields fallback rather than the text "null". The inner call resolves
     * to the JSONObject member, not to this extension.
     */
    fun JSONObject.optString(key: String, fallback: String): String {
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
      // Null input and any serialization failure both give "{}".
      return when (obj) {
        null -> {
          "{}"
        }
        else -> {
          try {
            json.b(ql.g(hl7.a, obj::class.java), obj)
          } catch (e: Exception) {
            "{}"
          }
        }
      }
    }
  }
}
