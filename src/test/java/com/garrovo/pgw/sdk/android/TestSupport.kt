package com.garrovo.pgw.sdk.android

import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import org.robolectric.Shadows.shadowOf

/** Forgets the SDK's instance and its last params, as in a new process. */
fun resetSdk() {
    for (name in listOf("instance", "config")) {
        PGWSDK::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

/** Runs the main looper until the condition holds or ten seconds pass. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Makes one SDK call and waits on the main looper for what its callback receives. */
fun <T> awaitCall(call: (APIResponseCallback<T>) -> Unit): Result<T> {
    var result: Result<T>? = null
    call(object : APIResponseCallback<T> {
        override fun onResponse(response: T) {
            result = Result.success(response)
        }

        override fun onFailure(error: Throwable) {
            result = Result.failure(error)
        }
    })
    idleUntil { result != null }
    return result ?: error("no callback within ten seconds")
}

/** Writes the value to a parcel and reads it back, as an Intent extra between activities does. */
inline fun <reified T : Parcelable> throughParcel(value: T): T {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(value, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable(T::class.java.classLoader, T::class.java)!!
    } finally {
        parcel.recycle()
    }
}
