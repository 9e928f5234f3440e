// Stand-in for Play services' argument checks (not served): a null value is rejected with the
// caller's message.
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: Any?): T {
        if (value == null) throw NullPointerException(message.toString())
        return value
    }
}
