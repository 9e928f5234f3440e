package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.a
import unnamed.bp1
import unnamed.c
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

/**
 * Adds no fields of its own to BaseMerchantInfo. It has the same seven elements as MerchantInfo,
 * under its own serial name.
 */
@wh5
class MerchantAdditionalInfo : BaseMerchantInfo {

    /**
     * Every field is set by BaseMerchantInfo's no-argument constructor.
     */
    constructor() : super()

    // Used by the serializer; seen1 marks which fields were present.
    constructor(
        seen1: Int,
        id: String,
        name: String,
        address: String,
        email: String,
        logoUrl: String,
        bannerUrl: String,
        countryCode: String,
        serializationConstructorMarker: yh5?
    ) : super(seen1, id, name, address, email, logoUrl, bannerUrl, countryCode, serializationConstructorMarker)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one marker int. createFromParcel reads exactly one, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantAdditionalInfo> = MerchantAdditionalInfoCreator()
        fun serializer(): xd3<MerchantAdditionalInfo> = MerchantAdditionalInfoSerializer
    }

    class MerchantAdditionalInfoCreator : Parcelable.Creator<MerchantAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): MerchantAdditionalInfo {
            // Consumes the marker int, then returns a default instance.
            parcel.readInt()
            return MerchantAdditionalInfo()
        }

        override fun newArray(size: Int): Array<MerchantAdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    object MerchantAdditionalInfoSerializer : mh2<MerchantAdditionalInfo> {
        override val descriptor: rh5

        init {
            // The order of these calls fixes indices 0..6, which deserialize and childSerializers
            // follow.
            fp4("com.garrovo.pgw.sdk.android.model.MerchantAdditionalInfo", this, 7).apply {
                j("id", true)
                j("name", true)
                j("address", true)
                j("email", true)
                j("logoUrl", true)
                j("bannerUrl", true)
                j("countryCode", true)
            }.also { descriptor = it }
        }

        override fun typeParametersSerializers(): Array<xd3<*>> = vh7.a
        override fun childSerializers(): Array<xd3<*>> = arrayOf(
            sx5.a,
            sx5.a,
            sx5.a,
            sx5.a,
            sx5.a,
            sx5.a,
            sx5.a
        )

        override fun deserialize(decoder: l91): MerchantAdditionalInfo {
            var countryCode: String
            var bannerUrl: String
            var logoUrl: String
            var email: String
            var address: String
            var name: String
            var id: String
            // Bit k marks element k as read. For example, when only id and email arrive, bitMask =
            // 1 or 8 = 9.
            var bitMask = 0
            decoder.c(descriptor).let { bv ->
                var shouldContinue = true
                id = ""
                name = ""
                address = ""
                email = ""
                logoUrl = ""
                bannerUrl = ""
                countryCode = ""
                // Reads until index -1; if an index repeats, the last value wins.
                while (shouldContinue) {
                    val index: Int = bv.h(descriptor)
                    when (index) {
                        -1 -> shouldContinue = false
                        0 -> {
                            id = bv.m(descriptor, 0)
                            bitMask = bitMask or 1
                        }

                        1 -> {
                            name = bv.m(descriptor, 1)
                            bitMask = bitMask or 2
                        }

                        2 -> {
                            address = bv.m(descriptor, 2)
                            bitMask = bitMask or 4
                        }

                        3 -> {
                            email = bv.m(descriptor, 3)
                            bitMask = bitMask or 8
                        }

                        4 -> {
                            logoUrl = bv.m(descriptor, 4)
                            bitMask = bitMask or 16
                        }

                        5 -> {
                            bannerUrl = bv.m(descriptor, 5)
                            bitMask = bitMask or 32
                        }

                        6 -> {
                            countryCode = bv.m(descriptor, 6)
                            bitMask = bitMask or 64
                        }

                        else -> gf1.b(index)
                    }
                }
                // Pairs with decoder.c and runs only after the loop ends.
                bv.a(descriptor)
            }
            return MerchantAdditionalInfo(
                bitMask,
                id,
                name,
                address,
                email,
                logoUrl,
                bannerUrl,
                countryCode,
                null
            )
        }

        override fun serialize(encoder: bp1, value: MerchantAdditionalInfo) {
            encoder.c(descriptor).also { bv ->
                BaseMerchantInfo.writeSelf(value, bv, descriptor)
                bv.a(descriptor)
            }
        }
    }
}
