/*
 * Chooses the URL a payment returns to, and builds or checks the app scheme formed from "pgw" plus
 * the host app's package name, which every method reads from the PGWSDK singleton's context.
 */
package com.garrovo.pgw.sdk.android.helper

import android.content.Context
import android.net.Uri

import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.model.PaymentCode

internal object UtilHelper {
  /**
   * For the listed channels, returns the app scheme with a paymentToken query when a package name
   * is known; otherwise it returns the environment's info URL.
   */
  fun resolveReturnUrl(paymentCode: PaymentCode, paymentToken: String): String {
    val paymentResponseReturnUrl = PGWSDK
      .getInstance()
      .getPGWSDKParams()
      .apiEnvironment.paymentResponseReturnUrl(paymentToken)

    val paymentCodes = mutableListOf<PaymentCode>()
    paymentCodes.add(PaymentCode("MOMO", "", ""))
    paymentCodes.add(PaymentCode("SHPPAY", "", ""))
    paymentCodes.add(PaymentCode("LINE", "", ""))
    paymentCodes.add(PaymentCode("MACAUPASS", "", ""))
    paymentCodes.add(PaymentCode("MPALIPAY", "", ""))
    paymentCodes.add(PaymentCode("MPWECHAT", "", ""))
    paymentCodes.add(PaymentCode("123", "", "DEEPLINK"))
    paymentCodes.add(PaymentCode("123", "SGDBS", "WEBPAY"))

    val matchedPaymentCodes = mutableListOf<PaymentCode>()
    matchedPaymentCodes.clear()

    for (item in paymentCodes) {
      // For channel "123" the entry's channel is not compared. An agent channel of "DEEPLINK"
      // passes on the first entry; otherwise the agent code and the agent channel code must both
      // equal an entry's, such as "SGDBS" with "WEBPAY".
      if (paymentCode.channelCode == "123") {
        if (paymentCode.channelCode != "123"
          || paymentCode.agentChannelCode != "DEEPLINK"
          && (item.agentCode != paymentCode.agentCode || item.agentChannelCode != paymentCode.agentChannelCode)
        ) {
          continue
        }
        matchedPaymentCodes.add(item)
        break
      }

      // The comparison is case-sensitive because ignoreCase is false, and the first equal channel
      // ends the loop.
      if (item.channelCode.equals(paymentCode.channelCode, false)) {
        matchedPaymentCodes.add(item)
        break
      }
    }

    // The list only records whether a match happened; the app scheme also needs a non-empty
    // package name.
    if (matchedPaymentCodes.size > 0) {
      val context = PGWSDK.getInstance().getPGWSDKParams().context
      val appPackageName = context?.get().getAppPackageName()
      if (appPackageName.isNotEmpty()) {
        return "${appScheme()}?paymentToken=$paymentToken"
      }
    }

    return  paymentResponseReturnUrl
  }

  @JvmStatic
  fun appScheme(): String {
    val context = PGWSDK.getInstance().getPGWSDKParams().context
    // A null context leaves the package part empty, so the scheme is just "pgw".
    return String.format("pgw%s://paygate.example", context?.get().getAppPackageName())
  }

  @JvmStatic
  fun Uri?.verifyAppScheme(): Boolean {
    this?.let {
      val context = PGWSDK.getInstance().getPGWSDKParams().context
      val scheme = String.format("pgw%s://paygate.example", context?.get().getAppPackageName())
      return scheme.equals("${it.scheme}://${it.host}", true)
    } ?: return false
  }

  /**
   * A null context, or any exception while reading packageName, yields an empty string.
   */
  fun Context?.getAppPackageName(): String {
    return try {
      this?.packageName ?: ""
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * verifyAppScheme for callers that pass the Uri as an argument.
   */
  @JvmName("verifyAppSchemeOf")
  fun verifyAppScheme(uri: Uri?): Boolean = uri.verifyAppScheme()
}
