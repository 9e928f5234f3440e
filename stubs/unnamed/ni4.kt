// Stand-in for Play services' PaymentsClient (not served): runs a call's wallet request against
// the Google Pay stand-in (WalletStandIn) and hands back its outcome as a finished Task.
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

@Suppress("UNUSED_PARAMETER")
class ni4(activity: Activity, private val context: Context, api: lp6, val options: kp6, settings: si2) {
    /**
     * method tells reads (0) from writes (1); both run the same way here.
     */
    fun e(method: Int, call: of3): Task<Any?> {
        val remoteCall = call.remoteCall ?: return Task(null, ApiException(Status(10, "The call has no request.")))
        return try {
            Task(remoteCall.run(context), null)
        } catch (e: Exception) {
            Task(null, e)
        }
    }
}
