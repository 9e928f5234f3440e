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
import unnamed.rh5
import unnamed.sx5
import unnamed.vh7
import unnamed.wh5
import unnamed.xd3
import unnamed.yh5
import unnamed.z

@wh5
class SystemLocale : Parcelable {

    val code: String

    val name: String

    val iconUrl: String

    // Each bit of seen1 marks a field that was present in the input; missing fields keep their defaults
    constructor(seen1: Int, code: String?, name: String?, iconUrl: String?, serializationConstructorMarker: yh5?) {
        // A set bit with a null value throws at `!!`. For example, seen1 = 3 keeps code and name,
        // and iconUrl stays "".
        this.code = if ((seen1 and 1) == 0) "" else code!!
        this.name = if ((seen1 and 2) == 0) "" else name!!
        this.iconUrl = if ((seen1 and 4) == 0) "" else iconUrl!!
    }

    constructor() {
        code = ""
        name = ""
        iconUrl = ""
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

        // Fields still holding their default value are only written when the encoder asks for defaults
        fun writeSelf(self: SystemLocale, bv: bv0, descriptor: rh5) {
            // Comparison is by string content, so an explicitly sent "" is treated as missing and
            // skipped.
            if (bv.e(descriptor) || !(self.code == "")) {
                (bv as bx5).z(descriptor, 0, self.code)
            }
            if (bv.e(descriptor) || !(self.name == "")) {
                (bv as bx5).z(descriptor, 1, self.name)
            }
            if (bv.e(descriptor) || !(self.iconUrl == "")) {
                (bv as bx5).z(descriptor, 2, self.iconUrl)
            }
        }

        fun serializer(): xd3<SystemLocale> {
            return Serializer as xd3<SystemLocale>
        }
    }

    object Serializer : mh2<SystemLocale?> {
        /**
         * Element count 3 and the j call order fix the indices: code is 0, name is 1 and iconUrl
         * is 2.
         */
        override val descriptor: rh5 = fp4("com.garrovo.pgw.sdk.android.model.SystemLocale", Serializer, 3).apply {
            j("code", true)
            j("name", true)
            j("iconUrl", true)
        }

        override fun childSerializers(): Array<xd3<*>> {
            return arrayOf(sx5.a, sx5.a, sx5.a)
        }

        public override fun deserialize(decoder: l91): SystemLocale? {
            var i = 0
            var code: String? = null
            var name: String? = null
            // Holds element 2, which becomes `iconUrl` in the constructor call.
            var imageUrl: String? = null
            val nullMarker: yh5? = null

            val input = decoder.c(descriptor)
            // Despite its name, this flag controls reading; it turns false when the index is -1.
            var shouldEncode = true
            while (shouldEncode) {
                val index = input.h(descriptor)
                if (index != -1) {
                    when (index) {
                        0 -> {
                            code = input.m(descriptor, 0)
                            i = i or 1
                        }
                        1 -> {
                            name = input.m(descriptor, 1)
                            i = i or 2
                        }
                        2 -> {
                            imageUrl = input.m(descriptor, 2)
                            i = i or 4
                        }
                        else -> {
                            // Any index outside 0..2 throws, and input.a is then not called.
                            gf1.b(index)
                            return null
                        }
                    }
                } else {
                    shouldEncode = false
                }
            }
            input.a(descriptor)
            return SystemLocale(i, code, name, imageUrl, nullMarker)
        }

        public override fun serialize(encoder: bp1, obj: SystemLocale?) {
            // A null obj fails at this cast before anything is written.
            val locale = obj as SystemLocale
            val output = encoder.c(descriptor)
            SystemLocale.writeSelf(locale, output, descriptor)
            output.a(descriptor)
        }

        override fun typeParametersSerializers(): Array<xd3<*>> {
            return vh7.a
        }
    }

    class ParcelCreator : android.os.Parcelable.Creator<SystemLocale> {

        override fun createFromParcel(source: Parcel): SystemLocale {
            // Consumes the single int written by writeToParcel.
            source.readInt()
            return SystemLocale()
        }

        override fun newArray(size: Int): Array<SystemLocale?> {
            return arrayOfNulls(size)
        }

    }
}
