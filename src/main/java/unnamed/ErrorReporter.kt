package unnamed

import android.util.Log

/**
 * Reports a misuse of the SDK to the log, whether or not the SDK's own logging is on.
 */
object ErrorReporter {
    fun report(message: String) {
        Log.e("PGWSDK", message)
    }
}
