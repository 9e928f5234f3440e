package com.garrovo.pgw.sdk.android.proguard;

/**
 * The HTTP status and body text of one exchange.
 */
public final class RawResponse {
    public final int code;
    public final String body;

    public RawResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
