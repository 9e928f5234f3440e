// Stand-in for Play services' API exception (not served): a failed call and its status.
package com.google.android.gms.common.api

open class ApiException(val status: Status) : Exception("${status.statusCode}: ${status.message ?: ""}") {
    val statusCode: Int
        get() = status.statusCode
}
