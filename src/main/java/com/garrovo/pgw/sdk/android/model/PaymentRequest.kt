package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.Serializer
import unnamed.a
import unnamed.bp1
import unnamed.c
import unnamed.e
import unnamed.fp4
import unnamed.gf1
import unnamed.h
import unnamed.j
import unnamed.l91
import unnamed.mh2
import unnamed.p
import unnamed.rh5
import unnamed.um8
import unnamed.vh7
import unnamed.w
import unnamed.wh5
import unnamed.xd3

/**
 * Both fields are nullable but start non-null. Assigning null through the setters is ignored, so
 * only decoding can produce a null field.
 */
@wh5
class PaymentRequest private constructor(
    code: PaymentCode?,

    data: PaymentData?,
) : Parcelable {
    // Setters ignore null; a decoded null is kept as is
    var code: PaymentCode? = code
        set(value) {
            if (value != null) {
                field = value
            }
        }

    var data: PaymentData? = data
        set(value) {
            if (value != null) {
                field = value
            }
        }

    constructor() : this(PaymentCode(""), PaymentData())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRequest> = Creator()

        fun serializer(): xd3<PaymentRequest> = Serializer
    }

    class Creator : Parcelable.Creator<PaymentRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentRequest {
            parcel.readInt()
            return PaymentRequest()
        }

        override fun newArray(size: Int): Array<PaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

    object Serializer : mh2<PaymentRequest> {
        override val descriptor: rh5 = fp4("com.garrovo.pgw.sdk.android.model.PaymentRequest", this, 2).apply {
            j("code", true)
            j("data", true)
        }

        override fun childSerializers(): Array<xd3<*>>
            = arrayOf(um8.a(PaymentCode.Serializer),
                um8.a(PaymentData.Serializer))

        override fun deserialize(decoder: l91): PaymentRequest {
            decoder.c(descriptor).run {
                // Bit 1 marks code as seen and bit 2 marks data. Example: with only data present,
                // seen = 2, so code falls back to PaymentCode("") while data keeps what was
                // decoded.
                var seen = 0
                var code: PaymentCode? = null
                var data: PaymentData? = null
                decode@while (true) {
                    when (val element = h(descriptor)) {
                        -1 -> break@decode // All arguments are retrieved

                        0 -> {
                            code = w(descriptor, element, PaymentCode.Serializer, code)
                            seen = seen or 1
                        }
                        1 -> {
                            data = w(descriptor, element, PaymentData.Serializer, data)
                            seen = seen or 2
                        }

                        else -> gf1.b(element)
                    }
                }

                a(descriptor)
                // Absent elements take the defaults; present ones keep the decoded value, even null
                return PaymentRequest(
                    if ((seen and 1) == 0) PaymentCode("") else code,
                    if ((seen and 2) == 0) PaymentData() else data,
                )
            }
        }

        override fun serialize(encoder: bp1, value: PaymentRequest) {
            encoder.c(descriptor).apply {
                // A null code is unequal to PaymentCode(""), so it is passed to p as null rather
                // than skipped. The data check below works the same way.
                if (e(descriptor) || value.code != PaymentCode("")) {
                    p(descriptor, 0, PaymentCode.Serializer, value.code)
                }
                if (e(descriptor) || value.data != PaymentData()) {
                    p(descriptor, 1, PaymentData.Serializer, value.data)
                }

                a(descriptor)
            }
        }

        override fun typeParametersSerializers(): Array<xd3<*>> = vh7.a
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * One int is written, and Creator reads exactly one and returns PaymentRequest() with the
     * default code and data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
