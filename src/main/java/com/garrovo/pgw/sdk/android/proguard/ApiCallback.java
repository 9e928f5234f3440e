package com.garrovo.pgw.sdk.android.proguard;

/**
 * Receives the outcome of one APIServices call on the main thread: the raw response with its
 * decoded payload, or the error that ended the call.
 */
public interface ApiCallback<T> {
    void onResponse(RawResponse rawResponse, Object payload);

    void onFailure(RequestError requestError);
}
