package unnamed

import com.garrovo.pgw.sdk.android.model.RecurringInfo
import com.garrovo.pgw.sdk.android.model.SystemInitialization
import kotlinx.serialization.KSerializer

/**
 * Marks a model whose serializer is written by hand: its companion serializer() returns it, and
 * kotlinx.serialization finds it there. Unlike @Serializable, the serialization plugin leaves the
 * class alone (the plugin also reads @Serializable through a typealias, and rejects a class that
 * declares its own companion serializer()). A plugin class holding such a model names its
 * serializer with @file:UseSerializers.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
annotation class SerializableModel

/**
 * The serializers of RecurringInfo and SystemInitialization are typed for nullable values; plugin
 * classes holding one name these instead.
 */
@Suppress("UNCHECKED_CAST")
object RecurringInfoSerializer : KSerializer<RecurringInfo> by (RecurringInfo.Serializer as KSerializer<RecurringInfo>)

@Suppress("UNCHECKED_CAST")
object SystemInitializationSerializer :
    KSerializer<SystemInitialization> by (SystemInitialization.Serializer as KSerializer<SystemInitialization>)
