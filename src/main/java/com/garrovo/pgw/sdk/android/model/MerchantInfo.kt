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
 * Adds no fields to BaseMerchantInfo. It shares the seven-element layout of MerchantAdditionalInfo
 * and differs only in serial name.
 */
@wh5
class MerchantInfo : BaseMerchantInfo {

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
     * Only a marker int goes into the Parcel. MerchantInfoCreator reads exactly one int back, so
     * the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantInfo> = MerchantInfoCreator()
        fun serializer(): xd3<MerchantInfo> = MerchantInfoSerializer
    }

    class MerchantInfoCreator : Parcelable.Creator<MerchantInfo> {
        override fun createFromParcel(parcel: Parcel): MerchantInfo {
            // Consumes the marker int before building a default instance.
            parcel.readInt()
            return MerchantInfo()
        }

        override fun newArray(size: Int): Array<MerchantInfo?> {
            return arrayOfNulls(size)
        }
    }

    object MerchantInfoSerializer : mh2<MerchantInfo> {
        override val descriptor: rh5

        init {
            // Element order fixes indices 0..6 for deserialize and childSerializers; 7 is the
            // element count.
            fp4("com.garrovo.pgw.sdk.android.model.MerchantInfo", this, 7).apply {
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

        override fun deserialize(decoder: l91): MerchantInfo {
            var countryCode: String
            var bannerUrl: String
            var logoUrl: String
            var email: String
            var address: String
            var name: String
            var id: String
            // Bit k records that element k was read. For example, name plus countryCode gives 2 or
            // 64 = 66, passed on as seen1.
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
                // Loops until index -1; a repeated index overwrites the earlier value.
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
                // Pairs with decoder.c and is reached only after index -1.
                bv.a(descriptor)
            }
            return MerchantInfo(
                bitMask, id, name, address, email, logoUrl, bannerUrl, countryCode, null
            )
        }

        override fun serialize(encoder: bp1, value: MerchantInfo) {
            encoder.c(descriptor).also { bv ->
                BaseMerchantInfo.writeSelf(value, bv, descriptor)
                bv.a(descriptor)
            }
        }
    }
}
