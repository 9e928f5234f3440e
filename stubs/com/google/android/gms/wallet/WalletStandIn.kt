// Stand-in for the Google Pay wallet on the device (the Play services service behind
// PaymentsClient), which is not served. Unpaid by default: it is not ready to pay and its payment
// sheet comes back cancelled. Only a test's own settings change that: readyToPay, paymentData
// (what the sheet returns when the user pays) or failureStatus (the status loading payment data
// fails with). Each request's JSON is kept in lastRequestJson.
package com.google.android.gms.wallet

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import org.json.JSONObject

object WalletStandIn {
    @Volatile
    var readyToPay = false

    @Volatile
    var paymentData: String? = null

    @Volatile
    var failureStatus: Int? = null

    @Volatile
    var lastRequestJson: String? = null

    fun reset() {
        readyToPay = false
        paymentData = null
        failureStatus = null
        lastRequestJson = null
    }

    /**
     * Ready only when the device is and the request allows a card with at least one network and
     * one auth method.
     */
    fun isReadyToPay(requestJson: String?): Boolean {
        lastRequestJson = requestJson
        val methods = JSONObject(requestJson ?: "{}").optJSONArray("allowedPaymentMethods")
        val cardAllowed = (0 until (methods?.length() ?: 0)).any { i ->
            val method = methods!!.getJSONObject(i)
            val parameters = method.optJSONObject("parameters")
            method.optString("type") == "CARD" &&
                (parameters?.optJSONArray("allowedCardNetworks")?.length() ?: 0) > 0 &&
                (parameters?.optJSONArray("allowedAuthMethods")?.length() ?: 0) > 0
        }
        return readyToPay && cardAllowed
    }

    /**
     * Fails with the test's failure status if one is set. Otherwise the user must choose in the
     * payment sheet, so the call fails with a resolvable status whose intent opens the sheet.
     */
    fun loadPaymentData(context: Context, requestJson: String?): PaymentData {
        lastRequestJson = requestJson
        failureStatus?.let { code -> throw ApiException(Status(code, "Loading the payment data failed.")) }
        val sheet = PendingIntent.getActivity(
            context, 0, Intent(context, PaymentSheetActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        throw ResolvableApiException(Status(6, "The payment sheet must be shown.", sheet))
    }
}
