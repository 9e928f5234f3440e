package com.garrovo.pgw.sdk.helper.android.callback

/**
 * Delivers a helper payment's result response to the app.
 */
interface PaymentResultResponseCallback<T> {
    fun onResponse(response: T)
}
