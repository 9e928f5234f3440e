// Stand-in for the ZaloPay SDK's order listener (vn.zalopay.sdk.listeners.PayOrderListener), which
// is not served: the three outcomes of an order that ZaloPaySDK.payOrder handed to the ZaloPay app.
package vn.zalopay.sdk.listeners

import vn.zalopay.sdk.ZaloPayError

interface PayOrderListener {
    fun onPaymentSucceeded(transactionId: String, transToken: String, appTransId: String)

    fun onPaymentCanceled(zpTransToken: String, appTransId: String)

    fun onPaymentError(zaloPayError: ZaloPayError, zpTransToken: String, appTransId: String)
}
