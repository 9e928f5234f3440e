// Stand-in for Play services' common status codes (not served): the name of a status code.
package com.google.android.gms.common.api

object CommonStatusCodes {
    @JvmStatic
    fun getStatusCodeString(statusCode: Int): String = when (statusCode) {
        0 -> "SUCCESS"
        6 -> "RESOLUTION_REQUIRED"
        7 -> "NETWORK_ERROR"
        8 -> "INTERNAL_ERROR"
        10 -> "DEVELOPER_ERROR"
        13 -> "ERROR"
        14 -> "INTERRUPTED"
        15 -> "TIMEOUT"
        16 -> "CANCELED"
        else -> "unknown status code: $statusCode"
    }
}
