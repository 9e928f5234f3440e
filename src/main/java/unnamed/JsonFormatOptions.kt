@file:OptIn(ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * The options of a Json instance while it is being built. Java code sets them as fields; JSONHelper
 * copies them into the instance's configuration.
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
}

/** Builds the Json instance for a configuration and a serializers module. */
fun createJson(configuration: JsonConfiguration, module: SerializersModule): Json = Json(Json.Default) {
    encodeDefaults = configuration.encodeDefaults
    ignoreUnknownKeys = configuration.ignoreUnknownKeys
    isLenient = configuration.isLenient
    prettyPrint = configuration.prettyPrint
    allowStructuredMapKeys = configuration.allowStructuredMapKeys
    prettyPrintIndent = configuration.prettyPrintIndent
    coerceInputValues = configuration.coerceInputValues
    useArrayPolymorphism = configuration.useArrayPolymorphism
    classDiscriminator = configuration.classDiscriminator
    allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    serializersModule = module
}
