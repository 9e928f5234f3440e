/*
 * Holds one loyalty-point reward and converts it to and from kotlinx.serialization formats. The
 * nested serializer builds a 13-element descriptor whose indices line up with the field order, the
 * child serializer list, the presence bits and the writeSelf calls. deserialize collects values
 * and a presence bitmask, then hands both to the bitmask constructor, which puts defaults in place
 * of absent fields. serialize delegates to writeSelf, which skips fields still equal to their
 * defaults. Rewards are ordered by sequenceNo through compareTo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import unnamed.SerializableModel

@SerializableModel
class LoyaltyPointReward : Parcelable, Comparable<LoyaltyPointReward> {
    /**
     * Element index 0, presence bit 1, and the only field compareTo looks at.
     */
    val sequenceNo: Int
    /**
     * The type allows null, but the setter stores "" instead, so reads never return null. The
     * initializer sets the backing field directly, without the setter.
     */
    var id: String? = ""
        set(value) {
            field = value ?: ""
        }
    val name: String
    val label: String
    val type: String
    val point: Double
    val amount: Double
    val currencyCode: String
    /**
     * The only mutable numeric field. It is element index 8, presence bit 256.
     */
    var quantity: Double = 0.0
    val price: Double
    val totalPoints: Double
    val totalAmount: Double
    val totalPrice: Double

    /**
     * Sets every field to the same defaults that writeSelf compares against and that the bitmask
     * constructor uses for absent fields. id and quantity take theirs from their initializers.
     */
    constructor() {
        sequenceNo = 0
        name = ""
        label = ""
        type = ""
        point = 0.0
        amount = 0.0
        currencyCode = ""
        price = 0.0
        totalPoints = 0.0
        totalAmount = 0.0
        totalPrice = 0.0
    }

    // Used by the serializer; a field whose bit is not set in seen1 keeps its default.
    constructor(
        seen1: Int,
        sequenceNo: Int,
        id: String?,
        name: String,
        label: String,
        type: String,
        point: Double,
        amount: Double,
        currencyCode: String,
        quantity: Double,
        price: Double,
        totalPoints: Double,
        totalAmount: Double,
        totalPrice: Double,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) {
        // Field i tests bit 1 shl i of seen1. For example, seen1 = 5 (bits 1 and 4) keeps
        // sequenceNo and name from the arguments, resets every other field to its default and
        // ignores what was passed for them.
        this.sequenceNo = if ((seen1 and 1) == 0) 0 else sequenceNo
        // This assignment goes through the custom setter, so an id decoded as an explicit null is
        // stored as "".
        this.id = if ((seen1 and 2) == 0) "" else id
        this.name = if ((seen1 and 4) == 0) "" else name
        this.label = if ((seen1 and 8) == 0) "" else label
        this.type = if ((seen1 and 16) == 0) "" else type
        this.point = if ((seen1 and 32) == 0) 0.0 else point
        this.amount = if ((seen1 and 64) == 0) 0.0 else amount
        this.currencyCode = if ((seen1 and 128) == 0) "" else currencyCode
        this.quantity = if ((seen1 and 256) == 0) 0.0 else quantity
        this.price = if ((seen1 and 512) == 0) 0.0 else price
        this.totalPoints = if ((seen1 and 1024) == 0) 0.0 else totalPoints
        this.totalAmount = if ((seen1 and 2048) == 0) 0.0 else totalAmount
        this.totalPrice = if ((seen1 and 4096) == 0) 0.0 else totalPrice
    }

    /**
     * Returns the difference of sequence numbers. For 3 against 5 the result is -2, so the first
     * sorts earlier. Equal numbers give 0 whatever the other fields hold.
     */
    override fun compareTo(other: LoyaltyPointReward): Int {
        return sequenceNo - other.sequenceNo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPointReward> = LoyaltyPointRewardCreator()
        /**
         * Returns the single serializer object, so every call yields the same instance.
         */
        fun serializer(): KSerializer<LoyaltyPointReward> = LoyaltyPointRewardSerializer

        // Writes a field only when it differs from its default, unless the encoder asks for defaults.
        @JvmStatic
        fun writeSelf(self: LoyaltyPointReward, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each index here must match the descriptor's addElement order, because the encoder
            // identifies fields only by index.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.sequenceNo != 0) {
                output.encodeIntElement(serialDesc, 0, self.sequenceNo)
            }
            // id is compared with "" rather than null. Since the setter never stores null, a
            // non-empty string is the only thing written here unless the encoder forces defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.id != "") {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.id)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.name != "") {
                output.encodeStringElement(serialDesc, 2, self.name)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.label != "") {
                output.encodeStringElement(serialDesc, 3, self.label)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.type != "") {
                output.encodeStringElement(serialDesc, 4, self.type)
            }
            // Doubles are tested with compareTo instead of ==. So -0.0 (compareTo gives -1) and
            // NaN (gives 1) count as non-default and are written, while exactly 0.0 is skipped.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.point.compareTo(0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 5, self.point)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.amount.compareTo(0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 6, self.amount)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.currencyCode != "") {
                output.encodeStringElement(serialDesc, 7, self.currencyCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.quantity.compareTo(0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 8, self.quantity)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.price.compareTo(0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 9, self.price)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.totalPoints.compareTo(0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 10, self.totalPoints)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.totalAmount.compareTo(0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 11, self.totalAmount)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.totalPrice.compareTo(0.0) != 0) {
                output.encodeDoubleElement(serialDesc, 12, self.totalPrice)
            }
        }
    }

    class LoyaltyPointRewardCreator : Parcelable.Creator<LoyaltyPointReward> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPointReward {
            parcel.readInt()
            return LoyaltyPointReward()
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<LoyaltyPointReward?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A stateless singleton. Its descriptor is built once in init and shared by serialize and
     * deserialize.
     */
    object LoyaltyPointRewardSerializer : GeneratedSerializer<LoyaltyPointReward> {
        override val descriptor: SerialDescriptor

        init {
            // 13 is the declared element count and has to equal the number of addElement calls
            // below.
            PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.LoyaltyPointReward", this, 13).apply {
                // The true flag marks each element optional, so a key may be missing from the
                // input without an error. Missing fields then keep their defaults through the
                // bitmask constructor.
                addElement("sequenceNo", true)
                addElement("id", true)
                addElement("name", true)
                addElement("label", true)
                addElement("type", true)
                addElement("point", true)
                addElement("amount", true)
                addElement("currencyCode", true)
                addElement("quantity", true)
                addElement("price", true)
                addElement("totalPoints", true)
                addElement("totalAmount", true)
                addElement("totalPrice", true)
            }.also { descriptor = it }
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
        /**
         * The list follows element index order. Only index 1 is nullable, so id is the only field
         * for which an explicit null is accepted.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Double.serializer(),
            Double.serializer(),
            String.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer()
        )

        override fun deserialize(decoder: Decoder): LoyaltyPointReward {
            var sequenceNo: Int
            var id: String?
            var name: String
            var label: String
            var type: String
            var point: Double
            var amount: Double
            var currencyCode: String
            var quantity: Double
            var price: Double
            var totalPoints: Double
            var totalAmount: Double
            var totalPrice: Double
            val bitMask: Int
            // The locals are reset before reading. id starts as null, but if id never arrives its
            // bit stays clear and the constructor stores "" instead.
            decoder.beginStructure(descriptor).let { bv ->
                var shouldContinue = true
                var index: Int
                var mBitMask = 0
                sequenceNo = 0
                id = null
                name = ""
                label = ""
                type = ""
                point = 0.0
                amount = 0.0
                currencyCode = ""
                quantity = 0.0
                price = 0.0
                totalPoints = 0.0
                totalAmount = 0.0
                totalPrice = 0.0
                // Elements may arrive in any order. The loop runs until decodeElementIndex returns
                // -1, and each branch stores its value and sets bit 1 shl index.
                while (shouldContinue) {
                    index = bv.decodeElementIndex(descriptor)
                    // Any index other than -1 or 0..12 throws UnknownFieldException, so no object
                    // is built.
                    when (index) {
                        -1 -> shouldContinue = false
                        0 -> {
                            sequenceNo = bv.decodeIntElement(descriptor, 0)
                            mBitMask = mBitMask or 1
                        }
                        1 -> {
                            // The current id is passed as the previous value for this nullable
                            // decode.
                            id = bv.decodeNullableSerializableElement(descriptor, 1, String.serializer(), id) as String?
                            mBitMask = mBitMask or 2
                        }
                        2 -> {
                            name = bv.decodeStringElement(descriptor, 2)
                            mBitMask = mBitMask or 4
                        }
                        3 -> {
                            label = bv.decodeStringElement(descriptor, 3)
                            mBitMask = mBitMask or 8
                        }
                        4 -> {
                            type = bv.decodeStringElement(descriptor, 4)
                            mBitMask = mBitMask or 16
                        }
                        5 -> {
                            point = bv.decodeDoubleElement(descriptor, 5)
                            mBitMask = mBitMask or 32
                        }
                        6 -> {
                            amount = bv.decodeDoubleElement(descriptor, 6)
                            mBitMask = mBitMask or 64
                        }
                        7 -> {
                            currencyCode = bv.decodeStringElement(descriptor, 7)
                            mBitMask = mBitMask or 128
                        }
                        8 -> {
                            quantity = bv.decodeDoubleElement(descriptor, 8)
                            mBitMask = mBitMask or 256
                        }
                        9 -> {
                            price = bv.decodeDoubleElement(descriptor, 9)
                            mBitMask = mBitMask or 512
                        }
                        10 -> {
                            totalPoints = bv.decodeDoubleElement(descriptor, 10)
                            mBitMask = mBitMask or 1024
                        }
                        11 -> {
                            totalAmount = bv.decodeDoubleElement(descriptor, 11)
                            mBitMask = mBitMask or 2048
                        }
                        12 -> {
                            totalPrice = bv.decodeDoubleElement(descriptor, 12)
                            mBitMask = mBitMask or 4096
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                // The structure is closed after the loop and before the object is built.
                bv.endStructure(descriptor)
                bitMask = mBitMask
            }
            // For example, input holding only name and point gives bitMask 4 or 32 = 36. The
            // constructor keeps those two values and defaults the rest.
            return LoyaltyPointReward(
                bitMask,
                sequenceNo,
                id,
                name,
                label,
                type,
                point,
                amount,
                currencyCode,
                quantity,
                price,
                totalPoints,
                totalAmount,
                totalPrice,
                null
            )
        }

        /**
         * writeSelf runs between beginStructure and endStructure, using the same composite encoder
         * and descriptor.
         */
        override fun serialize(encoder: Encoder, value: LoyaltyPointReward) {
            encoder.beginStructure(descriptor).also { bv ->
                writeSelf(value, bv, descriptor)
                bv.endStructure(descriptor)
            }
        }
    }
}
