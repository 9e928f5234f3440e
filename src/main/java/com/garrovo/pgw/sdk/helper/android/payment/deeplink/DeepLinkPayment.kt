/*
 * Runs a deep-link payment in two stages and reports each step to a shared callback as a
 * DeepLinkPaymentResultResponse. An instance made with the two-argument constructor validates the
 * request, leaves itself in the companion and starts this class as a real activity. That activity
 * takes the request over in onCreate and opens the transaction data URI, or the fallback URI if
 * the first fails. The result then comes back either from a launcher result or from a deep link
 * whose intent data UtilHelper.verifyAppScheme accepts.
 */
package com.garrovo.pgw.sdk.helper.android.payment.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.garrovo.pgw.sdk.android.helper.LogHelper
import com.garrovo.pgw.sdk.android.helper.UtilHelper
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import com.garrovo.pgw.sdk.helper.android.callback.PaymentResultResponseCallback
import com.garrovo.pgw.sdk.helper.android.model.PaymentProviderRequest
import com.garrovo.pgw.sdk.helper.android.proguard.SecureActivity
import com.garrovo.pgw.sdk.helper.android.proguard.StateFlags

/**
 * The deep link payment activity.
 */
class DeepLinkPayment() : SecureActivity() {
    /**
     * Set by the constructor, or in onCreate copied from the requesting instance.
     */
    private var paymentProviderRequest: PaymentProviderRequest? = null
    /**
     * Filled only by setupLauncher; stays null on the instance that only requests the launch.
     */
    private var transactionResultResponse: TransactionResultResponse? = null
    /**
     * Used by openAppByUri only for the URI schemes opened for a result.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        // The instance that requested the launch; the launched activity takes its request over.
        private var paymentActivity: DeepLinkPayment? = null
        /**
         * The system creates the activity with the no-arg constructor, so the callback is kept
         * here to reach it. Each two-argument construction replaces it for all instances.
         */
        private var resultResponseCallback: PaymentResultResponseCallback<DeepLinkPaymentResultResponse>? = null

        private fun handleLauncherResult(paymentActivity: DeepLinkPayment, activityResult: ActivityResult) {
            val response = DeepLinkPaymentResultResponse()

            // RESULT_CANCELED maps to 0002, any other result code to 0000.
            response.responseCode = if (activityResult.resultCode == Activity.RESULT_CANCELED) "0002" else "0000"
            response.responseDescription = if (activityResult.resultCode == Activity.RESULT_CANCELED) "The payment cancelled." else "Deep link callback from app, please use payment token for request transaction status inquiry API."

            // A missing result Intent becomes an empty one, so the response's intent is never
            // null.
            response.intent = activityResult.data ?: Intent()
            paymentActivity.deliverResponse(response, finish = true)
        }
    }

    /**
     * Used only to request the launch. The request stays on this instance, but the callback goes
     * into the companion.
     */
    constructor(paymentProviderRequest: PaymentProviderRequest?, callback: PaymentResultResponseCallback<DeepLinkPaymentResultResponse>?) : this() {
        this.paymentProviderRequest = paymentProviderRequest
        resultResponseCallback = callback
    }

    // If the activity has just been launched, this data corresponds to the deep link.
    // Note that onNewIntent() is not called.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is only used for logging in the else branch. A matching deep link has already
        // been answered and finish() requested here.
        val valid = handleDeepLinkIntent(intent)
        val requestingActivity = paymentActivity

        if (requestingActivity != null) {
            paymentProviderRequest = requestingActivity.paymentProviderRequest
            // Cleared at once, so a later creation of this activity without a new request goes to
            // the else branch.
            paymentActivity = null

            // The copied request is checked again, because this activity's own fields are what the
            // code below reads.
            if (validateRequest()) {
                // Registration happens here in onCreate, because AndroidX requires it before the
                // activity is started.
                setupLauncher()

                val dataState = openAppByUri(transactionResultResponse?.data ?: "")

                if (dataState.ready) {
                    val response = DeepLinkPaymentResultResponse()

                    response.responseCode = "0003"
                    response.responseDescription = "Open app by data success."

                    response.data = transactionResultResponse?.data ?: ""
                    response.fallbackData = transactionResultResponse?.fallbackData ?: ""
                    // A directly opened app finishes this activity. An app opened for a result
                    // leaves it open until handleLauncherResult finishes it.
                    deliverResponse(response, dataState.finished)
                } else {
                    var response = DeepLinkPaymentResultResponse()

                    response.responseCode = "0004"
                    response.responseDescription = String.format("Open app by data failed, due to user may not install the %s app. Now re-try open app by fallback data.", transactionResultResponse?.channelCode)

                    response.data = transactionResultResponse?.data ?: ""
                    response.fallbackData = transactionResultResponse?.fallbackData ?: ""
                    // The 0004 response is an interim report: the callback gets it and then a
                    // second response after the fallback try.
                    deliverResponse(response, finish = false)

                    val fallbackState = openAppByUri(transactionResultResponse?.fallbackData ?: "")

                    response = DeepLinkPaymentResultResponse()

                    response.responseCode = if (fallbackState.ready) "0003" else "0005"
                    response.responseDescription = if (fallbackState.ready) "Open app by fallback data success." else "Open app by data and fallback data both failed."

                    // After a fallback success, data is cleared and fallbackData kept. After a
                    // double failure, both are kept.
                    response.data = if (fallbackState.ready) "" else (transactionResultResponse?.data ?: "")
                    response.fallbackData = transactionResultResponse?.fallbackData ?: ""
                    // As above, an app opened for a result keeps this activity open to receive it.
                    deliverResponse(response, finish = !fallbackState.ready || fallbackState.finished)
                }
            }
        } else {
            // Reached when no launch request is pending; a deep link that passed the scheme check
            // has already been delivered.
            if (!valid)
                LogHelper.e(helperClassName, "The payment info initialization failed.")

            if (!isFinishing)
                finish()
        }
    }

    // If the activity was launched from the deep link and is already active, this data corresponds
    // to the deep link and onNewIntent() had been called.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent whose data fails the scheme check is ignored here.
        handleDeepLinkIntent(intent)
    }

    private fun openAppByUri(uri: String): StateFlags {
        // ready reports whether opening threw; finished says whether the caller may finish this
        // activity.
        val stateFlags = StateFlags()

        try {
            val appPrefixList = ArrayList<String>()

            appPrefixList.add("bualuangmbanking://")

            // Apps with these prefixes are opened for a result, the others are opened directly.
            if (appPrefixList.any { uri.startsWith(it, ignoreCase = true) }) {
                resultLauncher?.launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                stateFlags.finished = false
            } else {
                // If no app handles the URI, startActivity throws, and the catch below turns that
                // into ready = false.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                stateFlags.finished = true
            }

            stateFlags.ready = true
        } catch (exception: Exception) {
            stateFlags.ready = false
        }

        return stateFlags
    }

    private fun setupLauncher() {
        // Registration is tied to the activity, so this runs before any openAppByUri call that
        // uses resultLauncher.
        transactionResultResponse = paymentProviderRequest?.transactionResultResponse
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLauncherResult(this, result)
        }
    }

    private fun validateRequest(): Boolean {
        // Collects the names of the missing values, joined by ", ". A null
        // transactionResultResponse with a null activity gives "transactionResultResponse,
        // activity, data, fallbackData", because the data checks also fail on null.
        var validDescription = ""

        validDescription += if (paymentProviderRequest == null) "paymentProviderRequest" else ""
        validDescription += if (paymentProviderRequest?.transactionResultResponse == null) "${if (validDescription.isEmpty()) "" else ", "}transactionResultResponse" else ""
        validDescription += if (paymentProviderRequest?.activity == null) "${if (validDescription.isEmpty()) "" else ", "}activity" else ""
        // Only one of data and fallbackData has to be non-empty.
        validDescription += if (paymentProviderRequest?.transactionResultResponse?.data.isNullOrEmpty() && paymentProviderRequest?.transactionResultResponse?.fallbackData.isNullOrEmpty()) "${if (validDescription.isEmpty()) "" else ", "}data, fallbackData" else ""

        return validDescription.isEmpty().also { valid ->
            if (!valid) {
                val response = DeepLinkPaymentResultResponse()

                response.responseCode = "0099"
                response.responseDescription = String.format("Validation failed due to invalid value for %s, these value are required for the payment.", validDescription)

                // On failure, the 0099 response is already delivered, so callers just stop on
                // false.
                deliverResponse(response, finish = true)
            }
        }
    }

    private fun deliverResponse(response: DeepLinkPaymentResultResponse, finish: Boolean) {
        val callback = resultResponseCallback

        // A missing callback only logs the error; the finish below still happens.
        if (callback != null)
            callback.onResponse(response)
        else
            LogHelper.e(helperClassName, "The payment result response callback cannot be null. Please set the payment result response callback.")

        // The isFinishing check keeps a second delivery in the same pass from calling finish()
        // again.
        if (finish && !isFinishing)
            finish()
    }

    /**
     * Runs on the requesting instance. The started activity reads this instance through the
     * companion, so the companion is set before startActivity.
     */
    fun launchPaymentActivity() {
        if (validateRequest()) {
            try {
                paymentActivity = this
                // A failure here, such as the activity not being declared, reaches the catch and
                // reports 0099.
                paymentProviderRequest?.activity?.startActivity(Intent(paymentProviderRequest?.activity, DeepLinkPayment::class.java))
            } catch (exception: Exception) {
                val response = DeepLinkPaymentResultResponse()

                response.responseCode = "0099"
                response.responseDescription = String.format("Launch payment activity failed. Error: %s.", exception.message ?: "")

                deliverResponse(response, finish = true)
            }
        }
    }

    private fun handleDeepLinkIntent(intent: Intent): Boolean {
        var valid = false

        if (UtilHelper.verifyAppScheme(intent.data)) {
            val response = DeepLinkPaymentResultResponse()

            // Every space in the token becomes "+". A missing parameter gives an empty token and
            // code 0001.
            response.paymentToken = intent.data?.getQueryParameter("paymentToken")?.replace(" ", "+") ?: ""
            response.responseCode = if (response.paymentToken.isEmpty()) "0001" else "0000"
            response.responseDescription = if (response.paymentToken.isEmpty()) "Deep link callback from app, but payment token not found." else "Deep link callback from app, please use payment token for request transaction status inquiry API."

            deliverResponse(response, finish = true)
            valid = true
        }

        return valid
    }
}
