package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable

import unnamed.a
import unnamed.bp1
import unnamed.bv0
import unnamed.bx5
import unnamed.c
import unnamed.e
import unnamed.ey2
import unnamed.fp4
import unnamed.gf1
import unnamed.h
import unnamed.j
import unnamed.l91
import unnamed.m
import unnamed.mh2
import unnamed.r
import unnamed.rh5
import unnamed.sx5
import unnamed.vh7
import unnamed.w
import unnamed.wh5
import unnamed.xd3
import unnamed.yh5
import unnamed.z

@wh5
class RecurringInfo : Parcelable {

    val amount: String

    val interval: Int

    val count: Int

    val chargeNextDate: String

    val chargeOnDate: String

    // Each bit of seen1 marks a field that was present in the input; missing fields keep their defaults
    constructor(
        seen1: Int,
        amount: String?,
        interval: Int,
        count: Int,
        chargeNextDate: String?,
        chargeOnDate: String?,
        serializationConstructorMarker: yh5?
    ) {
        // A set bit with a null value throws at `!!`, so a caller must pass a non-null value for
        // every bit it sets.
        this.amount = if ((seen1 and 1) == 0) "" else amount!!
        // A cleared bit ignores the passed `interval`. For example, seen1 = 21 (1 + 4 + 16) keeps
        // amount, count and chargeOnDate, while interval stays 0 and chargeNextDate stays "".
        this.interval = if ((seen1 and 2) == 0) 0 else interval
        this.count = if ((seen1 and 4) == 0) 0 else count
        this.chargeNextDate = if ((seen1 and 8) == 0) "" else chargeNextDate!!
        this.chargeOnDate = if ((seen1 and 16) == 0) "" else chargeOnDate!!
    }

    constructor() {
        amount = ""
        interval = 0
        count = 0
        chargeNextDate = ""
        chargeOnDate = ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int and nothing else, so createFromParcel must read exactly one int to stay
        // in step.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        // Fields still holding their default value are only written when the encoder asks for defaults
        fun writeSelf(self: RecurringInfo, bv: bv0, descriptor: rh5) {
            // Comparison is by string content, so an explicitly sent "" counts the same as a
            // missing amount.
            if (bv.e(descriptor) || !(self.amount == "")) {
                (bv as bx5).z(descriptor, 0, self.amount)
            }
            if (bv.e(descriptor) || !(self.interval == 0)) {
                (bv as bx5).w(1, self.interval, descriptor)
            }
            if (bv.e(descriptor) || !(self.count == 0)) {
                (bv as bx5).w(2, self.count, descriptor)
            }
            if (bv.e(descriptor) || !(self.chargeNextDate == "")) {
                (bv as bx5).z(descriptor, 3, self.chargeNextDate)
            }
            if (bv.e(descriptor) || !(self.chargeOnDate == "")) {
                (bv as bx5).z(descriptor, 4, self.chargeOnDate)
            }
        }

        fun serializer(): xd3<RecurringInfo> {
            return Serializer as xd3<RecurringInfo>
        }
    }

    object Serializer : mh2<RecurringInfo?> {

        /**
         * The element count of 5 and the order of these j calls define indices 0..4, which
         * writeSelf and deserialize use for the same fields.
         */
        override val descriptor: rh5 = fp4("com.garrovo.pgw.sdk.android.model.RecurringInfo", Serializer, 5).apply {
            j("amount", true)
            j("interval", true)
            j("count", true)
            j("chargeNextDate", true)
            j("chargeOnDate", true)
        }

        override fun childSerializers(): Array<xd3<*>> {
            // Positions line up with amount, interval, count, chargeNextDate and chargeOnDate;
            // sx5.a sits at the String slots and ey2.a at the Int slots.
            return arrayOf(sx5.a, ey2.a, ey2.a, sx5.a, sx5.a)
        }

        public override fun deserialize(decoder: l91): RecurringInfo? {
            var amount: String? = null
            var count: Int = 0
            var chargeNextDate: String? = null
            var chargeOnDate: String? = null
            var interval: Int = 0
            var seen: Int = 0
            var reading: Boolean = true
            val input = decoder.c(descriptor)

            while (reading) {
                val index = input.h(descriptor)
                // -1 ends the loop; the indices 0..4 each set their matching bit in `seen`.
                if (index != -1) {
                    when (index) {
                        0 -> {
                            amount = input.m(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            interval = input.r(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            count = input.r(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            chargeNextDate = input.m(descriptor, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            chargeOnDate = input.m(descriptor, 4)
                            seen = seen or 16
                        }
                        else -> {
                            // Any index outside 0..4 throws, and input.a is then not called.
                            gf1.b(index)
                            return null
                        }
                    }
                } else {
                    reading = false
                }
            }
            // This is reached only when the loop ends on -1.
            input.a(descriptor)
            return RecurringInfo(seen, amount, interval, count, chargeNextDate, chargeOnDate, null as yh5?)
        }

        public override fun serialize(encoder: bp1, obj: RecurringInfo?) {
            // A null obj fails at this cast before anything is written.
            val info = obj as RecurringInfo
            val output = encoder.c(descriptor)
            RecurringInfo.writeSelf(info, output, descriptor)
            output.a(descriptor)
        }

        override fun typeParametersSerializers(): Array<xd3<*>> {
            return vh7.a
        }
    }

    class ParcelCreator : android.os.Parcelable.Creator<RecurringInfo> {

        override fun createFromParcel(source: Parcel): RecurringInfo {
            // Consumes the single int written by writeToParcel.
            source.readInt()
            return RecurringInfo()
        }

        override fun newArray(size: Int): Array<RecurringInfo?> {
            return arrayOfNulls(size)
        }

    }
}
