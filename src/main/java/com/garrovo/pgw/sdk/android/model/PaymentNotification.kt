package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.a
import unnamed.bp1
import unnamed.bx5
import unnamed.c
import unnamed.e
import unnamed.fp4
import unnamed.gf1
import unnamed.h
import unnamed.j
import unnamed.j40
import unnamed.l91
import unnamed.mh2
import unnamed.rh5
import unnamed.s
import unnamed.vh7
import unnamed.wh5
import unnamed.x
import unnamed.xd3

/**
 * Three optional flags, all false by default. The descriptor lists them in constructor order, and
 * that order fixes the element indices 0 to 2 used in deserialize and serialize.
 */
@wh5
class PaymentNotification private constructor(
    val facebook: Boolean,
    val whatsApp: Boolean,
    val line: Boolean,
) : Parcelable {
    constructor() : this(false, false, false)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNotification> = Creator()

        fun serializer(): xd3<PaymentNotification> = Serializer
    }

    /**
     * Pairs with writeToParcel, which writes a single int. This side reads exactly one int and
     * then builds a default instance, so flag values do not cross a Parcel.
     */
    class Creator : Parcelable.Creator<PaymentNotification> {
        override fun createFromParcel(parcel: Parcel): PaymentNotification {
            parcel.readInt()
            return PaymentNotification()
        }

        override fun newArray(size: Int): Array<PaymentNotification?> {
            return arrayOfNulls(size)
        }
    }

    object Serializer : mh2<PaymentNotification> {
        override val descriptor: rh5 = fp4("com.garrovo.pgw.sdk.android.model.PaymentNotification", this, 3).apply {
            j("facebook", true)
            j("whatsApp", true)
            j("line", true)
        }

        override fun childSerializers(): Array<xd3<*>>
            = arrayOf(j40.a, j40.a, j40.a)

        override fun deserialize(decoder: l91): PaymentNotification {
            decoder.c(descriptor).run {
                var facebook: Boolean = false
                var whatsApp: Boolean = false
                var line: Boolean = false
                // Elements may arrive in any order or not at all, and an absent flag keeps false.
                decode@while (true) {
                    when (val element = h(descriptor)) {
                        -1 -> break@decode // All arguments are retrieved

                        0 -> facebook = x(descriptor, element)
                        1 -> whatsApp = x(descriptor, element)
                        2 -> line = x(descriptor, element)

                        else -> gf1.b(element)
                    }
                }

                a(descriptor)
                return PaymentNotification(facebook, whatsApp, line)
            }
        }

        override fun serialize(encoder: bp1, value: PaymentNotification) {
            encoder.c(descriptor).apply {
                // Each flag is written only when e(descriptor) is true or it differs from its
                // false default, so an all-false value writes no elements unless e(descriptor)
                // holds.
                if (e(descriptor) || value.facebook != false) {
                    (this as bx5).s(descriptor, 0, value.facebook)
                }
                if (e(descriptor) || value.whatsApp != false) {
                    (this as bx5).s(descriptor, 1, value.whatsApp)
                }
                if (e(descriptor) || value.line != false) {
                    (this as bx5).s(descriptor, 2, value.line)
                }

                a(descriptor)
            }
        }

        override fun typeParametersSerializers(): Array<xd3<*>> = vh7.a
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
