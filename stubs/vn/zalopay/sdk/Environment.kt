// Stand-in for the ZaloPay SDK's environment choice (vn.zalopay.sdk.Environment), which is not
// served: the ZaloPay backend an order is paid against.
package vn.zalopay.sdk

enum class Environment {
    PRODUCTION
}
