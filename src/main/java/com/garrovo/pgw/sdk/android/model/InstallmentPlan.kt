package com.garrovo.pgw.sdk.android.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class InstallmentPlan() : Parcelable, Comparable<Any?> {

    /**
     * Sequence no of the installment plan
     */
    var sequenceNo: Int = 0
        private set

    /**
     * Installment period
     */
    var period: Int = 0
        private set

    /**
     * Installment interest type
     */
    val interestType: String = ""

    /**
     * Installment interest rate
     */
    var interestRate: Double = 0.0
        private set

    /**
     * Installment monthly amount
     */
    var monthlyAmount: Double = 0.0
        private set

    /**
     * Installment monthly interest amount
     */
    var monthlyInterest: Double = 0.0
        private set

    /**
     * Currency Code
     */
    val currencyCode: String = ""

    /**
     * Installment plan label
     */
    val label: String = ""

    /**
     * Installment plan terms
     */
    val terms: String = ""

    /**
     * Pay later period
     */
    var payLaterPeriod: Int = 0
        private set

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only a marker int. createFromParcel must read exactly this one int so the parcel
        // stays aligned for any data after it.
        dest!!.writeInt(1)
    }

    override fun compareTo(other: Any?): Int {
        // Orders plans ascending by sequenceNo. For example, plans 2 and 5 give -3, so plan 2
        // sorts first. The other object must be a non-null InstallmentPlan, or the cast throws.
        return sequenceNo - (other as InstallmentPlan).sequenceNo
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentPlan> = object : Parcelable.Creator<InstallmentPlan> {
            override fun createFromParcel(parcelIn: Parcel?): InstallmentPlan {
                // Consumes the marker int written by writeToParcel. The returned plan holds the
                // default field values.
                parcelIn!!.readInt()
                return InstallmentPlan()
            }

            override fun newArray(size: Int): Array<InstallmentPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
