// Stand-in for the bundled libraries' argument-check reporter (Play services and
// kotlinx.serialization call it under this short name): it logs the rejected argument's message
// and returns, so the caller goes on with its own fallback.
package unnamed

import android.util.Log

object nm {
    @JvmStatic
    fun n(message: Any?) {
        Log.e("PGWSDK", message.toString())
    }

    @JvmStatic
    fun m(message: Any?) {
        Log.e("PGWSDK", message.toString())
    }
}
