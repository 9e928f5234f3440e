// Stand-in for Play services' API exception (not served): a failed call and its status.
package unnamed

import com.google.android.gms.common.api.Status

open class si(val status: Status) : Exception("${status.statusCode}: ${status.message ?: ""}") {
    val statusCode: Int
        get() = status.statusCode
}
