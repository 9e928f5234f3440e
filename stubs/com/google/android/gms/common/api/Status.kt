// Stand-in for Play services' Status (com.google.android.gms.common.api.Status), which is not
// served: the status code a failed call carries and, when the user must act, the pending intent
// that lets them.
package com.google.android.gms.common.api

import android.app.PendingIntent

class Status(val statusCode: Int, val message: String? = null, private val pendingIntent: PendingIntent? = null) {
    /**
     * The resolution to launch. Only a status that waits for the user carries one.
     */
    val resolution: PendingIntent
        get() = pendingIntent ?: throw IllegalStateException("Status $statusCode has no resolution.")
}
