// Stand-in for Play services' Task (com.google.android.gms.tasks.Task), which is not served: the
// finished outcome of one call to the Google Pay stand-in. Listeners are called on the main
// thread, after the call that added them has returned.
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

class Task<TResult>(val result: TResult?, val exception: Exception?) {
    val isSuccessful: Boolean
        get() = exception == null

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }

    /**
     * The listener is tied to the activity: it is dropped when the activity is destroyed first.
     */
    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TResult>): Task<TResult> {
        Handler(Looper.getMainLooper()).post {
            if (!activity.isDestroyed) listener.onComplete(this)
        }
        return this
    }
}
