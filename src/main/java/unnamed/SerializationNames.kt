@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS",
    "ClassName", "FunctionName"
)
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import com.garrovo.pgw.sdk.android.model.CardNoValidation
import com.garrovo.pgw.sdk.android.model.CardTypeValidation
import com.garrovo.pgw.sdk.android.model.MerchantAdditionalInfo
import com.garrovo.pgw.sdk.android.model.MerchantInfo
import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentConfiguration
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.RecurringInfo
import com.garrovo.pgw.sdk.android.model.SystemInitialization
import com.garrovo.pgw.sdk.android.model.TransactionInfo
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonNames

// kotlinx.serialization under the names the models' hand-written serializers use.

/**
 * Marks a model whose serializer is written by hand: its companion serializer() returns it, and
 * kotlinx.serialization finds it there. Unlike @Serializable, the serialization plugin leaves the
 * class alone (the plugin also reads @Serializable through a typealias, and rejects a class that
 * declares its own companion serializer()). A plugin class holding such a model names its
 * serializer with @file:UseSerializers.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
annotation class wh5

typealias SerializableModel = wh5

typealias xd3<T> = KSerializer<T>
typealias ValueSerializer<T> = KSerializer<T>

/**
 * GeneratedSerializer: a serializer that lists its element serializers, which its descriptor (fp4)
 * reads.
 */
interface mh2<T> : GeneratedSerializer<T> {
    override fun childSerializers(): Array<KSerializer<*>>

    override fun typeParametersSerializers(): Array<KSerializer<*>> = vh7.a
}

typealias PluginSerializer<T> = mh2<T>

typealias rh5 = SerialDescriptor
typealias Descriptor = SerialDescriptor

typealias l91 = Decoder
typealias ValueDecoder = Decoder

typealias bp1 = Encoder
typealias ValueEncoder = Encoder

typealias bv0 = CompositeEncoder
typealias StructureEncoder = CompositeEncoder
typealias bx5 = CompositeEncoder
typealias ElementEncoder = CompositeEncoder

/**
 * The type of the last parameter of the models' deserializing constructors, which sets them apart
 * from the other constructors; always passed null. (kotlinx's SerializationConstructorMarker is
 * reserved for plugin-generated code.)
 */
class yh5 private constructor()

typealias SerializationMarker = yh5

/** JsonNames: alternative keys accepted when decoding an element. */
typealias l63 = JsonNames

/** The plugin's descriptor of a class: elements are added in index order with j / addElement. */
open class fp4(serialName: String, generatedSerializer: mh2<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount)

typealias GeneratedDescriptor = fp4

fun fp4.j(name: String, isOptional: Boolean) = addElement(name, isOptional)

/** Annotates the element added last. */
fun fp4.l(annotation: Annotation) = pushAnnotation(annotation)

/** SealedClassSerializer with class annotations. */
fun <T : Any> SealedSerializer(
    serialName: String,
    baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    subclassSerializers: Array<KSerializer<out T>>,
    classAnnotations: Array<Annotation>
): KSerializer<T> = SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers, classAnnotations)

/** An ArrayList of the given element serializer; kind 0 is the only kind the models use. */
@Suppress("UNCHECKED_CAST")
fun <E> ln(elementSerializer: KSerializer<E>, kind: Int): KSerializer<ArrayList<E>> {
    require(kind == 0) { "Unsupported collection kind $kind" }
    return ListSerializer(elementSerializer) as KSerializer<ArrayList<E>>
}

object gf1 {
    /** Throws for an element index the descriptor does not know. */
    @JvmStatic
    fun b(index: Int): Nothing = throw UnknownFieldException(index)
}

object FieldErrors {
    @JvmStatic
    fun throwUnknownField(index: Int): Nothing = gf1.b(index)
}

object vh7 {
    @JvmField
    val a: Array<KSerializer<*>> = arrayOf()
}

object SerializerArrays {
    @JvmField
    val EMPTY: Array<KSerializer<*>> = vh7.a
}

object um8 {
    /** The nullable form of a serializer. */
    @JvmStatic
    fun <T : Any> a(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

object sx5 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}

object StringValueSerializer {
    @JvmField
    val INSTANCE: KSerializer<String> = sx5.a
}

object qk1 {
    @JvmField
    val a: KSerializer<Double> = Double.serializer()
}

object DoubleValueSerializer {
    @JvmField
    val INSTANCE: KSerializer<Double> = qk1.a
}

object ey2 {
    @JvmField
    val a: KSerializer<Int> = Int.serializer()
}

object IntValueSerializer {
    @JvmField
    val INSTANCE: KSerializer<Int> = ey2.a
}

object j40 {
    @JvmField
    val a: KSerializer<Boolean> = Boolean.serializer()
}

object BooleanValueSerializer {
    @JvmField
    val INSTANCE: KSerializer<Boolean> = j40.a
}

// Encoder and Decoder

fun Encoder.c(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

fun Decoder.c(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

// CompositeEncoder

/**
 * Whether elements equal to their default are written. The formats here answer the same for
 * every element, so the descriptor alone is asked (element 0).
 */
fun CompositeEncoder.e(descriptor: SerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)

fun CompositeEncoder.shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = e(descriptor)

fun CompositeEncoder.shouldEncodeDefaults(descriptor: SerialDescriptor): Boolean = e(descriptor)

fun CompositeEncoder.a(descriptor: SerialDescriptor) = endStructure(descriptor)

/** encodeStringElement; a null string (fields typed String?) is written as null. */
fun CompositeEncoder.z(descriptor: SerialDescriptor, index: Int, value: String?) {
    if (value == null) {
        encodeNullableSerializableElement(descriptor, index, sx5.a, null)
    } else {
        encodeStringElement(descriptor, index, value)
    }
}

fun CompositeEncoder.writeString(descriptor: SerialDescriptor, index: Int, value: String) =
    encodeStringElement(descriptor, index, value)

fun CompositeEncoder.t(descriptor: SerialDescriptor, index: Int, value: Double) =
    encodeDoubleElement(descriptor, index, value)

fun CompositeEncoder.writeDouble(descriptor: SerialDescriptor, index: Int, value: Double) =
    encodeDoubleElement(descriptor, index, value)

/** encodeIntElement, index and value first. */
fun CompositeEncoder.w(index: Int, value: Int, descriptor: SerialDescriptor) =
    encodeIntElement(descriptor, index, value)

fun CompositeEncoder.writeInt(index: Int, value: Int, descriptor: SerialDescriptor) =
    encodeIntElement(descriptor, index, value)

fun CompositeEncoder.s(descriptor: SerialDescriptor, index: Int, value: Boolean) =
    encodeBooleanElement(descriptor, index, value)

fun CompositeEncoder.writeBoolean(descriptor: SerialDescriptor, index: Int, value: Boolean) =
    encodeBooleanElement(descriptor, index, value)

/** encodeSerializableElement; a null value (fields typed nullable) is written as null. */
fun <T : Any> CompositeEncoder.y(
    descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?
) {
    if (value == null) {
        encodeNullableSerializableElement(descriptor, index, serializer, null)
    } else {
        encodeSerializableElement(descriptor, index, serializer, value)
    }
}

fun <T : Any> CompositeEncoder.p(
    descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?
) = encodeNullableSerializableElement(descriptor, index, serializer, value)

// CompositeDecoder

fun CompositeDecoder.h(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

fun CompositeDecoder.nextElementIndex(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

fun CompositeDecoder.a(descriptor: SerialDescriptor) = endStructure(descriptor)

fun CompositeDecoder.m(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

fun CompositeDecoder.readString(descriptor: SerialDescriptor, index: Int): String =
    decodeStringElement(descriptor, index)

fun CompositeDecoder.r(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)

fun CompositeDecoder.readInt(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)

fun CompositeDecoder.z(descriptor: SerialDescriptor, index: Int): Double = decodeDoubleElement(descriptor, index)

fun CompositeDecoder.readDouble(descriptor: SerialDescriptor, index: Int): Double =
    decodeDoubleElement(descriptor, index)

fun CompositeDecoder.x(descriptor: SerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)

fun CompositeDecoder.readBoolean(descriptor: SerialDescriptor, index: Int): Boolean =
    decodeBooleanElement(descriptor, index)

fun <T> CompositeDecoder.q(
    descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?
): T = decodeSerializableElement(descriptor, index, deserializer, previousValue)

fun <T : Any> CompositeDecoder.w(
    descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?
): T? = decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

// X.Serializer, as the models name the serializer of another model

/**
 * The serializers of RecurringInfo and SystemInitialization are typed for nullable values; plugin
 * classes holding one name these instead.
 */
@Suppress("UNCHECKED_CAST")
object RecurringInfoSerializer : KSerializer<RecurringInfo> by (RecurringInfo.Serializer as KSerializer<RecurringInfo>)

@Suppress("UNCHECKED_CAST")
object SystemInitializationSerializer :
    KSerializer<SystemInitialization> by (SystemInitialization.Serializer as KSerializer<SystemInitialization>)

val CardNoValidation.Companion.Serializer: KSerializer<CardNoValidation> get() = CardNoValidation.serializer()
val CardTypeValidation.Companion.Serializer: KSerializer<CardTypeValidation> get() = CardTypeValidation.serializer()
val PaymentCode.Companion.Serializer: KSerializer<PaymentCode> get() = PaymentCode.serializer()
val PaymentConfiguration.Companion.Serializer: KSerializer<PaymentConfiguration> get() = PaymentConfiguration.serializer()
val PaymentData.Companion.Serializer: KSerializer<PaymentData> get() = PaymentData.serializer()
val TransactionInfo.Companion.Serializer: KSerializer<TransactionInfo> get() = TransactionInfo.serializer()
val MerchantInfo.Companion.Serializer: KSerializer<MerchantInfo> get() = MerchantInfo.MerchantInfoSerializer
val MerchantAdditionalInfo.Companion.Serializer: KSerializer<MerchantAdditionalInfo>
    get() = MerchantAdditionalInfo.MerchantAdditionalInfoSerializer
