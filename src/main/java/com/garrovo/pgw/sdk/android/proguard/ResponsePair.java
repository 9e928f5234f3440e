/*
 * Pairs a raw response with its decoded payload, both stored unchanged.
 */
package com.garrovo.pgw.sdk.android.proguard;

final class ResponsePair {
    final RawResponse response;
    final Object payload;

    public ResponsePair(RawResponse rawResponse, Object obj) {
        this.response = rawResponse;
        this.payload = obj;
    }
}
