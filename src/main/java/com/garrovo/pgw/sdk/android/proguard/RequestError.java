package com.garrovo.pgw.sdk.android.proguard;

/**
 * A transport error or a failed HTTP status, with its message and cause.
 */
public final class RequestError extends Exception {
    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
