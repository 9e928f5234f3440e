// Stand-in for the ZaloPay SDK's error kinds (vn.zalopay.sdk.ZaloPayError), which are not served:
// why the ZaloPay app could not pay an order.
package vn.zalopay.sdk

enum class ZaloPayError {
    PAYMENT_FAILED
}
