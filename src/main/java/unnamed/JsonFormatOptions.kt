@file:Suppress("ClassName")
@file:OptIn(ExperimentalSerializationApi::class)

package unnamed

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

// kotlinx.serialization.json under the names JSONHelper and FlagConfigurator use.

typealias p33 = Json

/** Function1, the type of the builder action. */
typealias ic2 = (Any?) -> Any?

/** Json.Default. */
val Json.Default.d: Json get() = this

/** The configuration of a Json instance. */
val Json.a: JsonConfiguration get() = configuration

/** The serializers module of a Json instance. */
val Json.b: SerializersModule get() = serializersModule

fun <T> Json.a(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)

fun <T> Json.b(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

// A JsonConfiguration's values, in the order h43 takes them.
val JsonConfiguration.a: Boolean get() = encodeDefaults
val JsonConfiguration.b: Boolean get() = ignoreUnknownKeys
val JsonConfiguration.c: Boolean get() = isLenient
val JsonConfiguration.d: Boolean get() = prettyPrint
val JsonConfiguration.e: Boolean get() = allowStructuredMapKeys
val JsonConfiguration.f: String get() = prettyPrintIndent
val JsonConfiguration.g: Boolean get() = coerceInputValues
val JsonConfiguration.h: Boolean get() = useArrayPolymorphism
val JsonConfiguration.i: String get() = classDiscriminator
val JsonConfiguration.j: Boolean get() = allowSpecialFloatingPointValues

/**
 * The options of a Json instance while it is being built. Java code sets them as fields; JSONHelper
 * copies them through the short names a..k.
 */
class JsonFormatOptions {
    @JvmField var encodeDefaults: Boolean = false
    @JvmField var allowStructuredMapKeys: Boolean = false
    @JvmField var ignoreUnknownKeys: Boolean = false
    @JvmField var isLenient: Boolean = false
    @JvmField var prettyPrint: Boolean = false
    @JvmField var prettyPrintIndent: String = "    "
    @JvmField var coerceInputValues: Boolean = false
    @JvmField var useArrayPolymorphism: Boolean = false
    @JvmField var allowSpecialFloatingPointValues: Boolean = false
    @JvmField var classDiscriminator: String = "type"
    @JvmField var serializersModule: SerializersModule = EmptySerializersModule()

    var a: Boolean
        get() = encodeDefaults
        set(value) { encodeDefaults = value }
    var b: Boolean
        get() = allowStructuredMapKeys
        set(value) { allowStructuredMapKeys = value }
    var c: Boolean
        get() = ignoreUnknownKeys
        set(value) { ignoreUnknownKeys = value }
    var d: Boolean
        get() = isLenient
        set(value) { isLenient = value }
    var e: Boolean
        get() = prettyPrint
        set(value) { prettyPrint = value }
    var f: String
        get() = prettyPrintIndent
        set(value) { prettyPrintIndent = value }
    var g: Boolean
        get() = coerceInputValues
        set(value) { coerceInputValues = value }
    var h: Boolean
        get() = useArrayPolymorphism
        set(value) { useArrayPolymorphism = value }
    var i: Boolean
        get() = allowSpecialFloatingPointValues
        set(value) { allowSpecialFloatingPointValues = value }
    var j: String
        get() = classDiscriminator
        set(value) { classDiscriminator = value }
    var k: SerializersModule
        get() = serializersModule
        set(value) { serializersModule = value }
}

typealias f43 = JsonFormatOptions

/** The checked configuration values of a Json instance, in JsonConfiguration's a..j order. */
class h43(
    val a: Boolean,
    val b: Boolean,
    val c: Boolean,
    val d: Boolean,
    val e: Boolean,
    val f: String,
    val g: Boolean,
    val h: Boolean,
    val i: String,
    val j: Boolean
)

/** Builds the Json instance for a configuration and a serializers module. */
fun y53(configuration: h43, module: SerializersModule): Json = Json(Json.Default) {
    encodeDefaults = configuration.a
    ignoreUnknownKeys = configuration.b
    isLenient = configuration.c
    prettyPrint = configuration.d
    allowStructuredMapKeys = configuration.e
    prettyPrintIndent = configuration.f
    coerceInputValues = configuration.g
    useArrayPolymorphism = configuration.h
    classDiscriminator = configuration.i
    allowSpecialFloatingPointValues = configuration.j
    serializersModule = module
}

/** kotlinx.serialization's lookup of a serializer by Java type. */
object ql {
    @JvmStatic
    fun g(module: SerializersModule, type: Type): KSerializer<Any> = module.serializer(type)
}

object hl7 {
    @JvmField
    val a: SerializersModule = EmptySerializersModule()
}
