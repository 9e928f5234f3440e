package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.Serializer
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
import unnamed.l
import unnamed.l63
import unnamed.l91
import unnamed.ln
import unnamed.m
import unnamed.mh2
import unnamed.q
import unnamed.rh5
import unnamed.s
import unnamed.sx5
import unnamed.vh7
import unnamed.wh5
import unnamed.x
import unnamed.xd3
import unnamed.y
import unnamed.z

@wh5
class PaymentProvider private constructor(
    val id: String,

    val channels: ArrayList<String>,

    @l63(names = ["merchantDetails", "merchantInfo"])
    val merchantInfo: MerchantInfo,

    @l63(names = ["transactionDetails", "transactionInfo"])
    val transactionInfo: TransactionInfo,

    val terms: String,

    val termsConsent: Boolean,

    val capabilities: ArrayList<String>,
) : Parcelable {
    constructor() : this("", arrayListOf(), MerchantInfo(), TransactionInfo(), "", false, arrayListOf())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProvider> = Creator()

        fun serializer(): xd3<PaymentProvider> = Serializer
    }

    class Creator : Parcelable.Creator<PaymentProvider> {
        override fun createFromParcel(parcel: Parcel): PaymentProvider {
            parcel.readInt()
            return PaymentProvider()
        }

        override fun newArray(size: Int): Array<PaymentProvider?> {
            return arrayOfNulls(size)
        }
    }

    object Serializer : mh2<PaymentProvider> {
        override val descriptor: rh5 = fp4("com.garrovo.pgw.sdk.android.model.PaymentProvider", this, 7).apply {
            j("id", true)
            j("channels", true)
            j("merchantInfo", true)
            // Kept directly after j("merchantInfo") to pair with the constructor's @l63 on that
            // field. The same holds for transactionInfo below.
            l(l63(names = arrayOf("merchantDetails", "merchantInfo")))
            j("transactionInfo", true)
            l(l63(names = arrayOf("transactionDetails", "transactionInfo")))
            j("terms", true)
            j("termsConsent", true)
            j("capabilities", true)
        }

        // Element serializers for the list fields (channels and capabilities)
        private val serializers = arrayOfNulls<xd3<*>>(7).apply {
            // Indexed by element number, and only slots 1 and 6 are filled. childSerializers and
            // the casts below read exactly those slots, with !! in childSerializers, so the size
            // and slots must track the descriptor.
            this[1] = ln(sx5.a, 0)
            this[6] = ln(sx5.a, 0)
        }

        /**
         * Order must equal the descriptor: id, channels, merchantInfo, transactionInfo, terms,
         * termsConsent, capabilities.
         */
        override fun childSerializers(): Array<xd3<*>>
            = arrayOf(sx5.a,
                serializers[1]!!,
                MerchantInfo.Serializer,
                TransactionInfo.Serializer,
                sx5.a,
                j40.a,
                serializers[6]!!)

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: l91): PaymentProvider {
            decoder.c(descriptor).run {
                var id: String? = null
                var channels: ArrayList<String>? = null
                var merchantInfo: MerchantInfo? = null
                var transactionInfo: TransactionInfo? = null
                var terms: String? = null
                var termsConsent: Boolean = false
                var capabilities: ArrayList<String>? = null
                decode@while (true) {
                    when (val element = h(descriptor)) {
                        -1 -> break@decode // All arguments are retrieved

                        0 -> id = m(descriptor, element)
                        // The value decoded so far is passed back in, so a repeated element is
                        // handed its earlier result.
                        1 -> channels = q(descriptor, element, serializers[1] as xd3<ArrayList<String>>, channels)
                        2 -> merchantInfo = q(descriptor, element, MerchantInfo.Serializer, merchantInfo)
                        3 -> transactionInfo = q(descriptor, element, TransactionInfo.Serializer, transactionInfo)
                        4 -> terms = m(descriptor, element)
                        5 -> termsConsent = x(descriptor, element)
                        6 -> capabilities = q(descriptor, element, serializers[6] as xd3<ArrayList<String>>, capabilities)

                        else -> gf1.b(element)
                    }
                }

                a(descriptor)
                // Every absent element falls back to the same value the no-arg constructor uses,
                // so a payload with no elements yields the same fields as PaymentProvider().
                return PaymentProvider(id ?: "", channels ?: arrayListOf(), merchantInfo ?: MerchantInfo(), transactionInfo ?: TransactionInfo(), terms ?: "", termsConsent, capabilities ?: arrayListOf(), )
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: bp1, value: PaymentProvider) {
            encoder.c(descriptor).apply {
                if (e(descriptor) || value.id != "") {
                    (this as bx5).z(descriptor, 0, value.id)
                }
                // ArrayList equality compares contents, so any empty list is skipped, not only the
                // default instance.
                if (e(descriptor) || value.channels != arrayListOf<String>()) {
                    (this as bx5).y(descriptor, 1, serializers[1] as xd3<ArrayList<String>>, value.channels)
                }
                // Skipping relies on equality against a fresh MerchantInfo(). The transactionInfo
                // check below compares against TransactionInfo() the same way.
                if (e(descriptor) || value.merchantInfo != MerchantInfo()) {
                    (this as bx5).y(descriptor, 2, MerchantInfo.Serializer, value.merchantInfo)
                }
                if (e(descriptor) || value.transactionInfo != TransactionInfo()) {
                    (this as bx5).y(descriptor, 3, TransactionInfo.Serializer, value.transactionInfo)
                }
                if (e(descriptor) || value.terms != "") {
                    (this as bx5).z(descriptor, 4, value.terms)
                }
                if (e(descriptor) || value.termsConsent != false) {
                    (this as bx5).s(descriptor, 5, value.termsConsent)
                }
                if (e(descriptor) || value.capabilities != arrayListOf<String>()) {
                    (this as bx5).y(descriptor, 6, serializers[6] as xd3<ArrayList<String>>, value.capabilities)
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
     * Writes one int only. Creator reads exactly one back and returns PaymentProvider() with all
     * defaults.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
