package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * androidx.activity's launcher for an intent sender request.
 */
typealias w7 = ActivityResultLauncher<IntentSenderRequest>

/**
 * Launches the request: ActivityResultLauncher.launch.
 */
fun w7.a(input: IntentSenderRequest) = launch(input)

/**
 * androidx.activity's result contracts, picked by number. 3, StartIntentSenderForResult, is the
 * only one called.
 */
fun v7(kind: Int): ActivityResultContracts.StartIntentSenderForResult {
    require(kind == 3) { "Unknown activity result contract $kind." }
    return ActivityResultContracts.StartIntentSenderForResult()
}
