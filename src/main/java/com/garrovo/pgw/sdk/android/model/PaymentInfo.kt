/*
 * Holds payment terms, links, installment plans, custom data, a provider and a terms-consent flag,
 * read from JSON under the serial names below. The file-level annotation makes every
 * PaymentProvider property use PaymentProvider.Serializer. Getters expose the decoded values. The
 * Parcelable side carries no field data, so an instance sent through a Parcel comes back with
 * every field at its default.
 */
@file:kotlinx.serialization.UseSerializers(PaymentProvider.Serializer::class)

package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaymentInfo : Parcelable {
    /**
     * Each default applies when its key is missing from the JSON, so a missing string is empty and
     * a missing list is empty rather than null.
     */
    @SerialName("terms")
    private val terms:String = ""
    @SerialName("promoUrl")
    private val promoUrl:String = ""
    @SerialName("plans")
    private val installmentPlans:ArrayList<InstallmentPlan> = arrayListOf()
    @SerialName("customData")
    private val paymentCustomDatas:ArrayList<PaymentCustomData> = arrayListOf()
    @SerialName("provider")
    private val paymentProvider: PaymentProvider = PaymentProvider()
    @SerialName("learnMoreUrl")
    private val learnMoreUrl:String = ""
    /**
     * Stays false unless the JSON sets it, since no member shown here changes it.
     */
    @SerialName("termsConsent")
    private var termsConsent = false

    init {
        installmentPlans.filterNotNull()
        paymentCustomDatas.filterNotNull()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is parcelled; the receiving side gets a default instance.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getTerms() : String{
        return terms
    }

    fun getPromoUrl() : String{
        return promoUrl
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this instance.
     */
    fun getInstallmentPlans() : ArrayList<InstallmentPlan>{
        return installmentPlans
    }
    fun getPaymentCustomDatas() : ArrayList<PaymentCustomData>{
        return paymentCustomDatas
    }
    fun getPaymentProvider() : PaymentProvider{
        return paymentProvider
    }
    fun getLearnMoreUrl() : String{
        return learnMoreUrl
    }

    fun getTermsConsent() : Boolean{
        return termsConsent
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentInfo {
                // Reads the single marker int so the parcel position matches what writeToParcel
                // wrote.
                parcel.readInt()
                return PaymentInfo()
            }

            // Returns size null slots, as Parcelable.Creator requires for typed arrays.
            override fun newArray(size: Int): Array<PaymentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
