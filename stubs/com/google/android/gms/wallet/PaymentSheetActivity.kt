// Stand-in for the Google Pay payment sheet (the Play services screen a resolvable status opens),
// which is not served. It answers at once: RESULT_OK with WalletStandIn.paymentData as parcelled
// PaymentData when a test set one, RESULT_CANCELED otherwise.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel

class PaymentSheetActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = WalletStandIn.paymentData
        if (json != null) {
            val parcel = Parcel.obtain()
            PaymentData(json).writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            setResult(RESULT_OK, Intent().putExtra("com.google.android.gms.wallet.PaymentData", bytes))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
