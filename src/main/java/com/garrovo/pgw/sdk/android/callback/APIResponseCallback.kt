package com.garrovo.pgw.sdk.android.callback

/**
 * Delivers a gateway call's response model, or the error that ended the call.
 */
interface APIResponseCallback<T> {
    fun onResponse(response: T)

    fun onFailure(error: Throwable)
}
