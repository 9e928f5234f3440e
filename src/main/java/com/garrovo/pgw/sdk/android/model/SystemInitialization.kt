package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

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
import unnamed.ln
import unnamed.mh2
import unnamed.q
import unnamed.rh5
import unnamed.vh7
import unnamed.wh5
import unnamed.xd3
import unnamed.y
import unnamed.yh5

@wh5
class SystemInitialization : Parcelable {

    val locales: ArrayList<SystemLocale>

    // Bit 0 of seen1 marks whether the locale list was present in the input
    constructor(seen1: Int, locales: ArrayList<SystemLocale>?, serializationConstructorMarker: yh5?) {
        // The list is taken as given, not copied; a set bit with a null list throws at `!!`.
        this.locales = if ((seen1 and 1) == 0) ArrayList() else locales!!
    }

    constructor() {
        locales = ArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        /**
         * The single shared array is used by writeSelf, childSerializers and deserialize, so all
         * three use the same list serializer at index 0.
         */
        private val localeSerializers: Array<xd3<*>> = arrayOf(ln(SystemLocale.Serializer, 0))

        fun getSerializers(): Array<xd3<*>> {
            return localeSerializers
        }

        // The locale list is only written when it is non-empty or the encoder asks for defaults
        fun writeSelf(self: SystemInitialization, bv: bv0, descriptor: rh5) {
            val locSer = localeSerializers
            // ArrayList equality is by content, so any empty list is treated as the default and
            // skipped.
            if (bv.e(descriptor) || !(self.locales == ArrayList<SystemLocale>())) {
                (bv as bx5).y(descriptor, 0, locSer[0] as xd3<ArrayList<SystemLocale>>, self.locales)
            }
        }

        fun serializer(): xd3<SystemInitialization> {
            return Serializer as xd3<SystemInitialization>
        }
    }

    object Serializer : mh2<SystemInitialization?> {
        override val descriptor: rh5 = fp4("com.garrovo.pgw.sdk.android.model.SystemInitialization", Serializer, 1).apply {
            // The element is named "locale" in serialized form even though the property is
            // `locales`.
            j("locale", true)
        }

        override fun childSerializers(): Array<xd3<*>> {
            val locSerializers = SystemInitialization.getSerializers()
            return arrayOf(locSerializers[0])
        }

        public override fun deserialize(decoder: l91): SystemInitialization? {
            var i: Int = 0
            var locales: ArrayList<SystemLocale>? = null

            var reading: Boolean = true
            val input = decoder.c(descriptor)
            val locSerializers = SystemInitialization.getSerializers()
            while (reading) {
                val index = input.h(descriptor)
                if (index != -1) {
                    if (index == 0) {
                        // The value read so far is passed back in, and bit 1 is set only after the
                        // read returns.
                        locales = input.q(descriptor, 0, locSerializers[0], locales) as ArrayList<SystemLocale>?
                        i = i or 1
                    } else {
                        // Any index other than 0 throws, and input.a is then not called.
                        gf1.b(index)
                        return null
                    }
                } else {
                    reading = false
                }
            }
            input.a(descriptor)
            // For example, i = 0 (no "locale" element seen) gives an empty list; i = 1 keeps the
            // decoded list.
            return SystemInitialization(i, locales, null as yh5?)
        }

        public override fun serialize(encoder: bp1, obj: SystemInitialization?) {
            val initialization = obj as SystemInitialization
            val output = encoder.c(descriptor)
            SystemInitialization.writeSelf(initialization, output, descriptor)
            output.a(descriptor)
        }

        override fun typeParametersSerializers(): Array<xd3<*>> {
            return vh7.a
        }
    }

    class ParcelCreator : android.os.Parcelable.Creator<SystemInitialization> {

        override fun createFromParcel(source: Parcel): SystemInitialization {
            // Consumes the single int written by writeToParcel.
            source.readInt()
            return SystemInitialization()
        }

        override fun newArray(size: Int): Array<SystemInitialization?> {
            return arrayOfNulls(size)
        }

    }
}
