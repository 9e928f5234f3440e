package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.a
import unnamed.bp1
import unnamed.bv0
import unnamed.bx5
import unnamed.c
import unnamed.e
import unnamed.fp4
import unnamed.gf1
import unnamed.h
import unnamed.j
import unnamed.l91
import unnamed.m
import unnamed.mh2
import unnamed.q
import unnamed.rh5
import unnamed.sx5
import unnamed.vh7
import unnamed.wh5
import unnamed.xd3
import unnamed.y
import unnamed.yh5
import unnamed.z

/**
 * Payment Validation
 *
 */
@wh5
class PaymentValidation : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentValidation> =
            object : Parcelable.Creator<PaymentValidation> {
                // Only the single int written by writeToParcel is read back, and a default
                // instance is returned, so no field value survives a trip through a Parcel.
                override fun createFromParcel(source: Parcel): PaymentValidation {
                    source.readInt()
                    return PaymentValidation()
                }

                override fun newArray(size: Int): Array<PaymentValidation?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Returns the same Serializer object on every call.
         */
        fun serializer(): xd3<PaymentValidation> {
            return PaymentValidation.Serializer
        }

        // Fields still holding their default value are only written when the format asks for defaults
        @JvmStatic
        fun writeSelf(self: PaymentValidation, output: bv0, serialDesc: rh5) {
            // Each field is written when output.e(serialDesc) is true or when the field differs
            // from its default. A field left at "" is otherwise omitted, and deserialize then
            // restores it to "" through the missing bit in seen.
            if (output.e(serialDesc)|| self.name != "") {
                output as bx5
                // The index passed here must equal the position of "name" among the j calls in
                // Serializer's init. The same holds for indices 1 through 25 below.
                output.z(serialDesc, 0, self.name)
            }
            if (output.e(serialDesc)|| self.email != "") {
                output as bx5
                output.z(serialDesc, 1, self.email)
            }
            if (output.e(serialDesc)|| self.mobileNo != "") {
                output as bx5
                output.z(serialDesc, 2, self.mobileNo)
            }
            if (output.e(serialDesc)|| self.cardNo != "") {
                output as bx5
                output.z(serialDesc, 3, self.cardNo)
            }
            if (output.e(serialDesc)|| self.expiryDate != "") {
                output as bx5
                output.z(serialDesc, 4, self.expiryDate)
            }
            if (output.e(serialDesc)|| self.securityCode != "") {
                output as bx5
                output.z(serialDesc, 5, self.securityCode)
            }
            if (output.e(serialDesc)|| self.pin != "") {
                output as bx5
                output.z(serialDesc, 6, self.pin)
            }
            if (output.e(serialDesc)|| self.token != "") {
                output as bx5
                output.z(serialDesc, 7, self.token)
            }
            if (output.e(serialDesc)|| self.accountNo != "") {
                output as bx5
                output.z(serialDesc, 8, self.accountNo)
            }
            if (output.e(serialDesc)|| self.billingAddress1 != "") {
                output as bx5
                output.z(serialDesc, 9, self.billingAddress1)
            }
            if (output.e(serialDesc)|| self.billingAddress2 != "") {
                output as bx5
                output.z(serialDesc, 10, self.billingAddress2)
            }
            if (output.e(serialDesc)|| self.billingAddress3 != "") {
                output as bx5
                output.z(serialDesc, 11, self.billingAddress3)
            }
            if (output.e(serialDesc)|| self.billingCity != "") {
                output as bx5
                output.z(serialDesc, 12, self.billingCity)
            }
            if (output.e(serialDesc)|| self.billingState != "") {
                output as bx5
                output.z(serialDesc, 13, self.billingState)
            }
            if (output.e(serialDesc)|| self.billingPostalCode != "") {
                output as bx5
                output.z(serialDesc, 14, self.billingPostalCode)
            }
            if (output.e(serialDesc)|| self.billingCountryCode != "") {
                output as bx5
                output.z(serialDesc, 15, self.billingCountryCode)
            }
            if (output.e(serialDesc)|| self.shippingAddress1 != "") {
                output as bx5
                output.z(serialDesc, 16, self.shippingAddress1)
            }
            if (output.e(serialDesc)|| self.shippingAddress2 != "") {
                output as bx5
                output.z(serialDesc, 17, self.shippingAddress2)
            }
            if (output.e(serialDesc)|| self.shippingAddress3 != "") {
                output as bx5
                output.z(serialDesc, 18, self.shippingAddress3)
            }
            if (output.e(serialDesc)|| self.shippingCity != "") {
                output as bx5
                output.z(serialDesc, 19, self.shippingCity)
            }
            if (output.e(serialDesc)|| self.shippingState != "") {
                output as bx5
                output.z(serialDesc, 20, self.shippingState)
            }
            if (output.e(serialDesc)|| self.shippingPostalCode != "") {
                output as bx5
                output.z(serialDesc, 21, self.shippingPostalCode)
            }
            if (output.e(serialDesc)|| self.shippingCountryCode != "") {
                output as bx5
                output.z(serialDesc, 22, self.shippingCountryCode)
            }
            // Compared against a freshly built PaymentValidationAdditional rather than against "".
            if (output.e(serialDesc)|| self.additional != PaymentValidationAdditional()) {
                output as bx5
                val obj = self.additional
                // Index 23 is the only element written with a nested serializer instead of z.
                output.y(serialDesc, 23, PaymentValidationAdditional.Serializer, obj)
            }
            if (output.e(serialDesc)|| self.customerNote != "") {
                output as bx5
                output.z(serialDesc, 24, self.customerNote)
            }
            if (output.e(serialDesc)|| self.issuedDate != "") {
                output as bx5
                output.z(serialDesc, 25, self.issuedDate)
            }
            return
        }
    }

    /**
     * Element indices 0..25 must agree across the descriptor, childSerializers, writeSelf,
     * deserialize and the seen1 bit tests in the constructor. Reordering any one of them alone
     * mismatches fields.
     */
    object Serializer : mh2<PaymentValidation> {

        override val descriptor: rh5

        init {
            // The 26 passed here must equal the number of j calls below.
            val fp = fp4("com.garrovo.pgw.sdk.android.model.PaymentValidation", this, 26)
            // The order of these calls fixes each field's element index, from name at 0 to
            // issuedDate at 25.
            fp.j("name", true)
            fp.j("email", true)
            fp.j("mobileNo", true)
            fp.j("cardNo", true)
            fp.j("expiryDate", true)
            fp.j("securityCode", true)
            fp.j("pin", true)
            fp.j("token", true)
            fp.j("accountNo", true)
            fp.j("billingAddress1", true)
            fp.j("billingAddress2", true)
            fp.j("billingAddress3", true)
            fp.j("billingCity", true)
            fp.j("billingState", true)
            fp.j("billingPostalCode", true)
            fp.j("billingCountryCode", true)
            fp.j("shippingAddress1", true)
            fp.j("shippingAddress2", true)
            fp.j("shippingAddress3", true)
            fp.j("shippingCity", true)
            fp.j("shippingState", true)
            fp.j("shippingPostalCode", true)
            fp.j("shippingCountryCode", true)
            fp.j("additional", true)
            fp.j("customerNote", true)
            fp.j("issuedDate", true)
            descriptor = fp
        }

        /**
         * Entry i of the returned array belongs to element i of the descriptor, so the array must
         * keep 26 entries in descriptor order.
         */
        override fun childSerializers(): Array<xd3<*>> {
            val t0 = sx5.a
            val t1 = sx5.a
            val t2 = sx5.a
            val t3 = sx5.a
            val t4 = sx5.a
            val t5 = sx5.a
            val t6 = sx5.a
            val t7 = sx5.a
            val t8 = sx5.a
            val t9 = sx5.a
            val t10 = sx5.a
            val t11 = sx5.a
            val t12 = sx5.a
            val t13 = sx5.a
            val t14 = sx5.a
            val t15 = sx5.a
            val t16 = sx5.a
            val t17 = sx5.a
            val t18 = sx5.a
            val t19 = sx5.a
            val t20 = sx5.a
            val t21 = sx5.a
            val t22 = sx5.a
            // Position 23 matches the "additional" element, the only one not using sx5.a.
            val t23 = PaymentValidationAdditional.Serializer
            val t24 = sx5.a
            val t25 = sx5.a
            return arrayOf<xd3<*>>(t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24, t25)
        }

        /**
         * Fields absent from the input stay null here. The constructor then replaces them using
         * the bits in seen, not by checking for null.
         */
        override fun deserialize(inputEncoder: l91): PaymentValidation {
            val desc = descriptor
            val input = inputEncoder.c(desc)
            var additional: PaymentValidationAdditional? = null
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
            while (bl) {
                val n = input.h(desc)
                val bit: Int
                when (n) {
                    -1 -> {
                        // The continue skips the seen update, which is required because bit is
                        // never assigned on this branch. The loop condition is then false, so the
                        // loop ends.
                        bl = false
                        continue
                    }
                    0 -> {
                        name = input.m(desc, 0)
                        // Each case sets bit to 1 shl index. For example, index 3 gives 8, and
                        // index 25 gives 33554432. If name and cardNo arrive, seen ends as 1 or 8
                        // = 9.
                        bit = 1
                    }
                    1 -> {
                        email = input.m(desc, 1)
                        bit = 2
                    }
                    2 -> {
                        mobileNo = input.m(desc, 2)
                        bit = 4
                    }
                    3 -> {
                        cardNo = input.m(desc, 3)
                        bit = 8
                    }
                    4 -> {
                        expiryDate = input.m(desc, 4)
                        bit = 16
                    }
                    5 -> {
                        securityCode = input.m(desc, 5)
                        bit = 32
                    }
                    6 -> {
                        pin = input.m(desc, 6)
                        bit = 64
                    }
                    7 -> {
                        token = input.m(desc, 7)
                        bit = 128
                    }
                    8 -> {
                        accountNo = input.m(desc, 8)
                        bit = 256
                    }
                    9 -> {
                        billingAddress1 = input.m(desc, 9)
                        bit = 512
                    }
                    10 -> {
                        billingAddress2 = input.m(desc, 10)
                        bit = 1024
                    }
                    11 -> {
                        billingAddress3 = input.m(desc, 11)
                        bit = 2048
                    }
                    12 -> {
                        billingCity = input.m(desc, 12)
                        bit = 4096
                    }
                    13 -> {
                        billingState = input.m(desc, 13)
                        bit = 8192
                    }
                    14 -> {
                        billingPostalCode = input.m(desc, 14)
                        bit = 16384
                    }
                    15 -> {
                        billingCountryCode = input.m(desc, 15)
                        bit = 32768
                    }
                    16 -> {
                        shippingAddress1 = input.m(desc, 16)
                        bit = 65536
                    }
                    17 -> {
                        shippingAddress2 = input.m(desc, 17)
                        bit = 131072
                    }
                    18 -> {
                        shippingAddress3 = input.m(desc, 18)
                        bit = 262144
                    }
                    19 -> {
                        shippingCity = input.m(desc, 19)
                        bit = 524288
                    }
                    20 -> {
                        shippingState = input.m(desc, 20)
                        bit = 1048576
                    }
                    21 -> {
                        shippingPostalCode = input.m(desc, 21)
                        bit = 2097152
                    }
                    22 -> {
                        shippingCountryCode = input.m(desc, 22)
                        bit = 4194304
                    }
                    23 -> {
                        // The value decoded so far for additional is passed back in along with the
                        // index.
                        additional = input.q(desc, 23, PaymentValidationAdditional.Serializer, additional)
                        bit = 8388608
                    }
                    24 -> {
                        customerNote = input.m(desc, 24)
                        bit = 16777216
                    }
                    25 -> {
                        issuedDate = input.m(desc, 25)
                        bit = 33554432
                    }
                    else -> {
                        // Any index outside 0..25 ends decoding with an exception. input.a(desc)
                        // is not reached on that path.
                        gf1.b(n)
                    }
                }
                // OR-ing keeps earlier bits, so a repeated index leaves seen unchanged while its
                // variable takes the later value.
                seen = seen or bit
            }
            // Reached only after h has returned -1.
            input.a(desc)
            // The trailing null fills the serializationConstructorMarker parameter.
            return PaymentValidation(
                seen, name, email, mobileNo, cardNo, expiryDate, securityCode, pin, token, accountNo,
                billingAddress1, billingAddress2, billingAddress3, billingCity, billingState, billingPostalCode,
                billingCountryCode, shippingAddress1, shippingAddress2, shippingAddress3, shippingCity,
                shippingState, shippingPostalCode, shippingCountryCode, additional, customerNote, issuedDate, null
            )
        }

        override fun typeParametersSerializers(): Array<xd3<*>> {
            return vh7.a
        }

        override fun serialize(encoder: bp1, obj: PaymentValidation) {
            // Passing anything other than a PaymentValidation throws ClassCastException here.
            val value = obj as PaymentValidation
            val desc = descriptor
            var output: bv0 = encoder.c(desc)
            val self = value as PaymentValidation
            PaymentValidation.writeSelf(self, output, desc)
            output.a(desc)
            return
        }
    }


    /**
     * All of these are declared nullable. Both constructors assign "" (or a new
     * PaymentValidationAdditional for additional) when no value is supplied.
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
        issuedDate: String?, serializationConstructorMarker: yh5?) : super() {
        // Despite the name, nullHolder is the empty string, not null.
        val nullHolder = ""
        // A clear bit means the element was absent from the input, so the field takes its default.
        // A set bit keeps the decoded argument as passed.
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
        // An absent "additional" gets a fresh default instance rather than null.
        if ((8388608 and seen1) == 0) {
            this.additional = PaymentValidationAdditional()
        } else {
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
     * Gives the same field values that the other constructor produces when seen1 is 0.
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a marker int is written. No field is written, so createFromParcel must read exactly one
     * int to stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
