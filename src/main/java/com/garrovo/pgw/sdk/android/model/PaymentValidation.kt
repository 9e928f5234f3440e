/*
 * Holds a flat set of payer, card, account, billing, shipping and note strings plus a nested
 * PaymentValidationAdditional, and converts it to and from kotlinx.serialization formats through a
 * hand-written GeneratedSerializer. Serializer.serialize opens a structure and hands the instance
 * to writeSelf, which writes each of the 26 elements by index and skips those still at their
 * default unless the format asks for defaults. Serializer.deserialize reads elements in whatever
 * order the decoder yields them, records each index it sees as one bit of a mask, and passes that
 * mask to the seen1 constructor, which gives every absent field its default. Element indices, bit
 * values, childSerializers order and descriptor order must agree across all of these places.
 * Parcelable support writes and reads a single int and rebuilds a default instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

/**
 * Payment Validation
 *
 */
@SerializableModel
class PaymentValidation : Parcelable {

    /**
     * Holds the Parcelable CREATOR, the serializer() entry point and writeSelf, which
     * Serializer.serialize calls for the element-by-element output.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentValidation> =
            object : Parcelable.Creator<PaymentValidation> {
                // Reads and discards the single int that writeToParcel writes. The result is a new
                // default instance from the no-argument constructor, whatever the Parcel held.
                override fun createFromParcel(source: Parcel): PaymentValidation {
                    source.readInt()
                    return PaymentValidation()
                }

                // Returns an array of the requested size with every slot null, as
                // Parcelable.Creator requires for typed array creation.
                override fun newArray(size: Int): Array<PaymentValidation?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Lets callers name PaymentValidation.serializer() when encoding or decoding instead of
         * reaching into the nested Serializer object.
         */
        fun serializer(): KSerializer<PaymentValidation> {
            return PaymentValidation.Serializer
        }

        // Fields still holding their default value are only written when the format asks for defaults
        @JvmStatic
        fun writeSelf(self: PaymentValidation, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each field is written when output.shouldEncodeElementDefault is true or when the field differs
            // from its default. A field left at "" is otherwise omitted, and deserialize then
            // restores it to "" through the missing bit in seen.
            if (output.shouldEncodeElementDefault(serialDesc, 0)|| self.name != "") {
                // The index passed here must equal the position of "name" among the addElement calls in
                // Serializer's init. The same holds for indices 1 through 25 below.
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.name)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1)|| self.email != "") {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.email)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2)|| self.mobileNo != "") {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.mobileNo)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3)|| self.cardNo != "") {
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.cardNo)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4)|| self.expiryDate != "") {
                output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.expiryDate)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5)|| self.securityCode != "") {
                output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.securityCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6)|| self.pin != "") {
                output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.pin)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7)|| self.token != "") {
                output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), self.token)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8)|| self.accountNo != "") {
                output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.accountNo)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9)|| self.billingAddress1 != "") {
                output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.billingAddress1)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10)|| self.billingAddress2 != "") {
                output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.billingAddress2)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11)|| self.billingAddress3 != "") {
                output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), self.billingAddress3)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 12)|| self.billingCity != "") {
                output.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), self.billingCity)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 13)|| self.billingState != "") {
                output.encodeNullableSerializableElement(serialDesc, 13, String.serializer(), self.billingState)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 14)|| self.billingPostalCode != "") {
                output.encodeNullableSerializableElement(serialDesc, 14, String.serializer(), self.billingPostalCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 15)|| self.billingCountryCode != "") {
                output.encodeNullableSerializableElement(serialDesc, 15, String.serializer(), self.billingCountryCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 16)|| self.shippingAddress1 != "") {
                output.encodeNullableSerializableElement(serialDesc, 16, String.serializer(), self.shippingAddress1)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 17)|| self.shippingAddress2 != "") {
                output.encodeNullableSerializableElement(serialDesc, 17, String.serializer(), self.shippingAddress2)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 18)|| self.shippingAddress3 != "") {
                output.encodeNullableSerializableElement(serialDesc, 18, String.serializer(), self.shippingAddress3)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 19)|| self.shippingCity != "") {
                output.encodeNullableSerializableElement(serialDesc, 19, String.serializer(), self.shippingCity)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 20)|| self.shippingState != "") {
                output.encodeNullableSerializableElement(serialDesc, 20, String.serializer(), self.shippingState)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 21)|| self.shippingPostalCode != "") {
                output.encodeNullableSerializableElement(serialDesc, 21, String.serializer(), self.shippingPostalCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 22)|| self.shippingCountryCode != "") {
                output.encodeNullableSerializableElement(serialDesc, 22, String.serializer(), self.shippingCountryCode)
            }
            // additional is checked against a newly built PaymentValidationAdditional rather than
            // against a string. It is written with the nested Serializer, so it appears as a
            // structure inside this one.
            if (output.shouldEncodeElementDefault(serialDesc, 23)|| self.additional != PaymentValidationAdditional()) {
                val obj = self.additional
                output.encodeNullableSerializableElement(serialDesc, 23, PaymentValidationAdditional.Serializer, obj)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 24)|| self.customerNote != "") {
                output.encodeNullableSerializableElement(serialDesc, 24, String.serializer(), self.customerNote)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 25)|| self.issuedDate != "") {
                output.encodeNullableSerializableElement(serialDesc, 25, String.serializer(), self.issuedDate)
            }
            return
        }
    }

    /**
     * As a GeneratedSerializer it exposes childSerializers and typeParametersSerializers to the
     * library as well as serialize and deserialize. The descriptor is built once, when the object
     * is first initialized.
     */
    object Serializer : GeneratedSerializer<PaymentValidation> {

        /**
         * Assigned once in init. serialize and deserialize both use it to open and close the
         * structure and to address elements by index.
         */
        override val descriptor: SerialDescriptor

        init {
            // The 26 passed here must equal the number of addElement calls below.
            val fp = PluginGeneratedSerialDescriptor("com.garrovo.pgw.sdk.android.model.PaymentValidation", this, 26)
            // The true flag marks the element as optional, so a decoder may leave it out without a
            // missing-field error. deserialize then relies on the seen mask to supply the default.
            // Every one of the 26 elements is registered this way.
            fp.addElement("name", true)
            fp.addElement("email", true)
            fp.addElement("mobileNo", true)
            fp.addElement("cardNo", true)
            fp.addElement("expiryDate", true)
            fp.addElement("securityCode", true)
            fp.addElement("pin", true)
            fp.addElement("token", true)
            fp.addElement("accountNo", true)
            fp.addElement("billingAddress1", true)
            fp.addElement("billingAddress2", true)
            fp.addElement("billingAddress3", true)
            fp.addElement("billingCity", true)
            fp.addElement("billingState", true)
            fp.addElement("billingPostalCode", true)
            fp.addElement("billingCountryCode", true)
            fp.addElement("shippingAddress1", true)
            fp.addElement("shippingAddress2", true)
            fp.addElement("shippingAddress3", true)
            fp.addElement("shippingCity", true)
            fp.addElement("shippingState", true)
            fp.addElement("shippingPostalCode", true)
            fp.addElement("shippingCountryCode", true)
            fp.addElement("additional", true)
            fp.addElement("customerNote", true)
            fp.addElement("issuedDate", true)
            descriptor = fp
        }

        /**
         * Returns one serializer per element in the same order as the addElement calls. Entry i
         * must describe element i, or a serializer gets paired with the wrong field.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val t0 = String.serializer()
            val t1 = String.serializer()
            val t2 = String.serializer()
            val t3 = String.serializer()
            val t4 = String.serializer()
            val t5 = String.serializer()
            val t6 = String.serializer()
            val t7 = String.serializer()
            val t8 = String.serializer()
            val t9 = String.serializer()
            val t10 = String.serializer()
            val t11 = String.serializer()
            val t12 = String.serializer()
            val t13 = String.serializer()
            val t14 = String.serializer()
            val t15 = String.serializer()
            val t16 = String.serializer()
            val t17 = String.serializer()
            val t18 = String.serializer()
            val t19 = String.serializer()
            val t20 = String.serializer()
            val t21 = String.serializer()
            val t22 = String.serializer()
            // Position 23 matches the "additional" element, the only one not using String.serializer().
            val t23 = PaymentValidationAdditional.Serializer
            val t24 = String.serializer()
            val t25 = String.serializer()
            return arrayOf<KSerializer<*>>(t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25)
        }

        /**
         * Reads elements until decodeElementIndex returns -1, stores each value in a local and
         * sets bit (1 shl index) in seen. The mask then tells the seen1 constructor which locals
         * to keep. Example: an input that holds only name and cardNo gives seen = 1 or 8 = 9, so
         * those two come from the input and every other field takes its default.
         */
        override fun deserialize(inputEncoder: Decoder): PaymentValidation {
            val desc = descriptor
            val input = inputEncoder.beginStructure(desc)
            // Declared apart from the strings because its current value is passed back into
            // decodeSerializableElement when element 23 is decoded.
            var additional: PaymentValidationAdditional? = null
            // Loop flag. Only the -1 branch clears it, when the decoder reports the end of the
            // structure.
            var bl = true
            // one bit per element index that was present in the input
            var seen = 0
            var name: String? = null
            var email: String? = null
            var mobileNo: String? = null
            var cardNo: String? = null
            var expiryDate: String? = null
            var securityCode: String? = null
            var pin: String? = null
            var token: String? = null
            var accountNo: String? = null
            var billingAddress1: String? = null
            var billingAddress2: String? = null
            var billingAddress3: String? = null
            var billingCity: String? = null
            var billingState: String? = null
            var billingPostalCode: String? = null
            var billingCountryCode: String? = null
            var shippingAddress1: String? = null
            var shippingAddress2: String? = null
            var shippingAddress3: String? = null
            var shippingCity: String? = null
            var shippingState: String? = null
            var shippingPostalCode: String? = null
            var shippingCountryCode: String? = null
            var customerNote: String? = null
            var issuedDate: String? = null
            // Each pass handles one element. A repeated index overwrites the local and ORs the
            // same bit again, so the last occurrence wins and seen is unchanged.
            while (bl) {
                val n = input.decodeElementIndex(desc)
                // Every branch that reaches the OR below assigns bit. The -1 branch uses continue
                // instead, so the loop test sees bl as false and exits before bit would be read.
                val bit: Int
                when (n) {
                    -1 -> {
                        bl = false
                        continue
                    }
                    // Each bit equals 1 shl its index: index 0 gives 1, index 13 gives 8192 and
                    // index 25 gives 33554432. All of these stay below 2^31, so the 26 bits fit in
                    // one Int.
                    0 -> {
                        name = input.decodeStringElement(desc, 0)
                        bit = 1
                    }
                    1 -> {
                        email = input.decodeStringElement(desc, 1)
                        bit = 2
                    }
                    2 -> {
                        mobileNo = input.decodeStringElement(desc, 2)
                        bit = 4
                    }
                    3 -> {
                        cardNo = input.decodeStringElement(desc, 3)
                        bit = 8
                    }
                    4 -> {
                        expiryDate = input.decodeStringElement(desc, 4)
                        bit = 16
                    }
                    5 -> {
                        securityCode = input.decodeStringElement(desc, 5)
                        bit = 32
                    }
                    6 -> {
                        pin = input.decodeStringElement(desc, 6)
                        bit = 64
                    }
                    7 -> {
                        token = input.decodeStringElement(desc, 7)
                        bit = 128
                    }
                    8 -> {
                        accountNo = input.decodeStringElement(desc, 8)
                        bit = 256
                    }
                    9 -> {
                        billingAddress1 = input.decodeStringElement(desc, 9)
                        bit = 512
                    }
                    10 -> {
                        billingAddress2 = input.decodeStringElement(desc, 10)
                        bit = 1024
                    }
                    11 -> {
                        billingAddress3 = input.decodeStringElement(desc, 11)
                        bit = 2048
                    }
                    12 -> {
                        billingCity = input.decodeStringElement(desc, 12)
                        bit = 4096
                    }
                    13 -> {
                        billingState = input.decodeStringElement(desc, 13)
                        bit = 8192
                    }
                    14 -> {
                        billingPostalCode = input.decodeStringElement(desc, 14)
                        bit = 16384
                    }
                    15 -> {
                        billingCountryCode = input.decodeStringElement(desc, 15)
                        bit = 32768
                    }
                    16 -> {
                        shippingAddress1 = input.decodeStringElement(desc, 16)
                        bit = 65536
                    }
                    17 -> {
                        shippingAddress2 = input.decodeStringElement(desc, 17)
                        bit = 131072
                    }
                    18 -> {
                        shippingAddress3 = input.decodeStringElement(desc, 18)
                        bit = 262144
                    }
                    19 -> {
                        shippingCity = input.decodeStringElement(desc, 19)
                        bit = 524288
                    }
                    20 -> {
                        shippingState = input.decodeStringElement(desc, 20)
                        bit = 1048576
                    }
                    21 -> {
                        shippingPostalCode = input.decodeStringElement(desc, 21)
                        bit = 2097152
                    }
                    22 -> {
                        shippingCountryCode = input.decodeStringElement(desc, 22)
                        bit = 4194304
                    }
                    // Unlike the string elements, this decodes a nested structure through
                    // PaymentValidationAdditional.Serializer. That serializer runs its own element
                    // loop before control returns here.
                    23 -> {
                        additional = input.decodeSerializableElement(desc, 23, PaymentValidationAdditional.Serializer, additional)
                        bit = 8388608
                    }
                    24 -> {
                        customerNote = input.decodeStringElement(desc, 24)
                        bit = 16777216
                    }
                    25 -> {
                        issuedDate = input.decodeStringElement(desc, 25)
                        bit = 33554432
                    }
                    else -> {
                        // Any index outside 0..25 ends decoding with an exception. input.endStructure(desc)
                        // is not reached on that path.
                        throw UnknownFieldException(n)
                    }
                }
                // Accumulates presence across passes. Bits for elements never seen stay 0, and the
                // constructor reads that as "use the default".
                seen = seen or bit
            }
            // Reached only through the -1 branch. It lets the decoder finish the structure before
            // the instance is built.
            input.endStructure(desc)
            // The mask goes first and the trailing null fills the SerializationConstructorMarker
            // slot, which the constructor does not read. Argument order must follow the
            // constructor's parameter list, not the element indices.
            return PaymentValidation(
                seen, name, email, mobileNo, cardNo, expiryDate, securityCode, pin, token, accountNo,
                billingAddress1, billingAddress2, billingAddress3, billingCity, billingState, billingPostalCode,
                billingCountryCode, shippingAddress1, shippingAddress2, shippingAddress3, shippingCity,
                shippingState, shippingPostalCode, shippingCountryCode, additional, customerNote, issuedDate, null
            )
        }

        /**
         * PaymentValidation has no type parameters, so there are no type-argument serializers to
         * report.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }

        /**
         * Brackets writeSelf between beginStructure and endStructure with the same descriptor.
         * writeSelf expects the CompositeEncoder that beginStructure returns.
         */
        override fun serialize(encoder: Encoder, obj: PaymentValidation) {
            val value = obj as PaymentValidation
            val desc = descriptor
            var output: CompositeEncoder = encoder.beginStructure(desc)
            val self = value as PaymentValidation
            PaymentValidation.writeSelf(self, output, desc)
            output.endStructure(desc)
            return
        }
    }

    /**
     * All fields are read-only after construction and declared nullable. Both constructors set
     * every field: strings default to the empty value and additional defaults to a new
     * PaymentValidationAdditional.
     */
    val name: String?
    val email: String?
    val mobileNo: String?
    val cardNo: String?
    val expiryDate: String?
    val securityCode: String?
    val pin: String?
    val token: String?
    val accountNo: String?
    val billingAddress1: String?
    val billingAddress2: String?
    val billingAddress3: String?
    val billingCity: String?
    val billingState: String?
    val billingPostalCode: String?
    val billingCountryCode: String?
    val shippingAddress1: String?
    val shippingAddress2: String?
    val shippingAddress3: String?
    val shippingCity: String?
    val shippingState: String?
    val shippingPostalCode: String?
    val shippingCountryCode: String?
    val additional: PaymentValidationAdditional?
    val customerNote: String?
    val issuedDate: String?

    // Fields whose bit is not set in seen1 fall back to their defaults
    constructor(
        seen1: Int, name: String?, email: String?, mobileNo: String?, cardNo: String?, expiryDate: String?,
        securityCode: String?, pin: String?, token: String?, accountNo: String?, billingAddress1: String?,
        billingAddress2: String?, billingAddress3: String?, billingCity: String?, billingState: String?, billingPostalCode: String?,
        billingCountryCode: String?, shippingAddress1: String?, shippingAddress2: String?, shippingAddress3: String?, shippingCity: String?,
        shippingState: String?, shippingPostalCode: String?, shippingCountryCode: String?, additional: PaymentValidationAdditional?, customerNote: String?,
        issuedDate: String?, serializationConstructorMarker: SerializationConstructorMarker?) : super() {
        // nullHolder is the default string that every absent string field receives, the same value
        // writeSelf compares against when it decides whether to skip a field.
        val nullHolder = ""
        // The mask test appears both as seen1 and k and as k and seen1, and the two forms are
        // equivalent. Example: seen1 = 9 keeps name (bit 1) and cardNo (bit 8) and gives all other
        // fields their defaults.
        if ((seen1 and 1) == 0) {
            this.name = nullHolder
        } else {
            this.name = name
        }
        if ((2 and seen1) == 0) {
            this.email = nullHolder
        } else {
            this.email = email
        }
        if ((4 and seen1) == 0) {
            this.mobileNo = nullHolder
        } else {
            this.mobileNo = mobileNo
        }
        if ((seen1 and 8) == 0) {
            this.cardNo = nullHolder
        } else {
            this.cardNo = cardNo
        }
        if ((seen1 and 16) == 0) {
            this.expiryDate = nullHolder
        } else {
            this.expiryDate = expiryDate
        }
        if ((seen1 and 32) == 0) {
            this.securityCode = nullHolder
        } else {
            this.securityCode = securityCode
        }
        if ((64 and seen1) == 0) {
            this.pin = nullHolder
        } else {
            this.pin = pin
        }
        if ((seen1 and 128) == 0) {
            this.token = nullHolder
        } else {
            this.token = token
        }
        if ((seen1 and 256) == 0) {
            this.accountNo = nullHolder
        } else {
            this.accountNo = accountNo
        }
        if ((seen1 and 512) == 0) {
            this.billingAddress1 = nullHolder
        } else {
            this.billingAddress1 = billingAddress1
        }
        if ((1024 and seen1) == 0) {
            this.billingAddress2 = nullHolder
        } else {
            this.billingAddress2 = billingAddress2
        }
        if ((2048 and seen1) == 0) {
            this.billingAddress3 = nullHolder
        } else {
            this.billingAddress3 = billingAddress3
        }
        if ((seen1 and 4096) == 0) {
            this.billingCity = nullHolder
        } else {
            this.billingCity = billingCity
        }
        if ((seen1 and 8192) == 0) {
            this.billingState = nullHolder
        } else {
            this.billingState = billingState
        }
        if ((16384 and seen1) == 0) {
            this.billingPostalCode = nullHolder
        } else {
            this.billingPostalCode = billingPostalCode
        }
        if ((32768 and seen1) == 0) {
            this.billingCountryCode = nullHolder
        } else {
            this.billingCountryCode = billingCountryCode
        }
        if ((65536 and seen1) == 0) {
            this.shippingAddress1 = nullHolder
        } else {
            this.shippingAddress1 = shippingAddress1
        }
        if ((131072 and seen1) == 0) {
            this.shippingAddress2 = nullHolder
        } else {
            this.shippingAddress2 = shippingAddress2
        }
        if ((262144 and seen1) == 0) {
            this.shippingAddress3 = nullHolder
        } else {
            this.shippingAddress3 = shippingAddress3
        }
        if ((seen1 and 524288) == 0) {
            this.shippingCity = nullHolder
        } else {
            this.shippingCity = shippingCity
        }
        if ((1048576 and seen1) == 0) {
            this.shippingState = nullHolder
        } else {
            this.shippingState = shippingState
        }
        if ((2097152 and seen1) == 0) {
            this.shippingPostalCode = nullHolder
        } else {
            this.shippingPostalCode = shippingPostalCode
        }
        if ((4194304 and seen1) == 0) {
            this.shippingCountryCode = nullHolder
        } else {
            this.shippingCountryCode = shippingCountryCode
        }
        // additional falls back to a new PaymentValidationAdditional instead of the string
        // default, so an absent element never leaves it null.
        if ((8388608 and seen1) == 0) {
            this.additional = PaymentValidationAdditional()
        } else {
            // When the bit is set the argument is stored as given. deserialize sets this bit only
            // after decoding a value for element 23.
            this.additional = additional
        }

        if ((16777216 and seen1) == 0) {
            this.customerNote = nullHolder
        } else {
            this.customerNote = customerNote
        }
        if ((33554432 and seen1) == 0) {
            this.issuedDate = nullHolder
        } else {
            this.issuedDate = issuedDate
        }
        return
    }

    /**
     * Builds the all-default instance. writeSelf omits fields that still hold these values unless
     * the format asks for defaults, and createFromParcel returns an instance built this way.
     */
    constructor() : super() {
        val nullHolder = ""
        this.name = nullHolder
        this.email = nullHolder
        this.mobileNo = nullHolder
        this.cardNo = nullHolder
        this.expiryDate = nullHolder
        this.securityCode = nullHolder
        this.pin = nullHolder
        this.token = nullHolder
        this.accountNo = nullHolder
        this.billingAddress1 = nullHolder
        this.billingAddress2 = nullHolder
        this.billingAddress3 = nullHolder
        this.billingCity = nullHolder
        this.billingState = nullHolder
        this.billingPostalCode = nullHolder
        this.billingCountryCode = nullHolder
        this.shippingAddress1 = nullHolder
        this.shippingAddress2 = nullHolder
        this.shippingAddress3 = nullHolder
        this.shippingCity = nullHolder
        this.shippingState = nullHolder
        this.shippingPostalCode = nullHolder
        this.shippingCountryCode = nullHolder
        this.additional = PaymentValidationAdditional()
        this.customerNote = nullHolder
        this.issuedDate = nullHolder
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor or other special
     * object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1 and puts none of the fields into the Parcel. createFromParcel must
     * read exactly this one int to stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
