/*
 * Maps each deployment target to its API endpoint, its payment UI URLs and its secure-pay
 * environment. Each constant keeps private API and UI base URLs and passes URL assembly to
 * buildPaymentUrl, which appends the route and the token.
 */
package com.garrovo.pgw.sdk.android.enums

enum class APIEnvironment {
  Sandbox {
    private val apiBaseUrl: String = "https://sandbox-pgw.paygate.example/payment/"
    private val uiBaseUrl: String = "https://sandbox-pgw-ui.paygate.example/"

    // The API endpoint is the API base URL with "4.3" appended directly after its trailing slash.
    override fun url(): String {
      return "${apiBaseUrl}4.3"
    }

    // Uses the "info" route with no template; the WebView client's payment pattern extracts the
    // token from URLs of this shape.
    override fun paymentResponseReturnUrl(paymentToken: String): String {
      return buildPaymentUrl(uiBaseUrl, paymentToken, "info")
    }

    // Uses the "token" route, and an empty templateId leaves out the template segment.
    override fun paymentUIUrl(paymentToken: String, templateId: String): String {
      return buildPaymentUrl(uiBaseUrl, paymentToken, "token", templateId)
    }

    override fun securePayAPIEnvironment(): com.garrovo.pgw.sdk.android.securepay.APIEnvironment {
      return com.garrovo.pgw.sdk.android.securepay.APIEnvironment.Sandbox;
    }
  },
  Production {
    private val apiBaseUrl: String = "https://pgw.paygate.example/payment/"
    private val uiBaseUrl: String = "https://pgw-ui.paygate.example/"

    override fun url(): String {
      return "${apiBaseUrl}4.3"
    }

    override fun paymentResponseReturnUrl(paymentToken: String): String {
      return buildPaymentUrl(uiBaseUrl, paymentToken, "info")
    }

    override fun paymentUIUrl(paymentToken: String, templateId: String): String {
      return buildPaymentUrl(uiBaseUrl, paymentToken, "token", templateId)
    }

    override fun securePayAPIEnvironment(): com.garrovo.pgw.sdk.android.securepay.APIEnvironment {
      return com.garrovo.pgw.sdk.android.securepay.APIEnvironment.Production;
    }
  },
  ProductionIndonesia {
    private val apiBaseUrl: String = "https://pgwid.paygate.example/payment/"
    private val uiBaseUrl: String = "https://pgwid-ui.paygate.example/"

    override fun url(): String {
      return "${apiBaseUrl}4.3"
    }

    override fun paymentResponseReturnUrl(paymentToken: String): String {
      return buildPaymentUrl(uiBaseUrl, paymentToken, "info");
    }

    override fun paymentUIUrl(paymentToken: String, templateId: String): String {
      return buildPaymentUrl(uiBaseUrl, paymentToken, "token", templateId)
    }

    override fun securePayAPIEnvironment(): com.garrovo.pgw.sdk.android.securepay.APIEnvironment {
      // Returns the same secure-pay value as Production.
      return com.garrovo.pgw.sdk.android.securepay.APIEnvironment.Production;
    }
  };

  /**
   * Appends a fixed path, an optional template segment, the route and the token to the prefix.
   * With prefix "P/", token "abc" and api "info", the result is "P/payment/4.1/#/info/abc"; with
   * templateId "t1" it is "P/payment/4.1/t1/#/info/abc".
   */
  fun buildPaymentUrl(
    prefixPathUrl: String,
    paymentToken: String,
    api: String,
    templateId: String = ""
  ): String {
    val suffixPaymentTokenUrl = if (templateId.isEmpty()) {
      "payment/4.1/#/$api/"
    } else {
      "payment/4.1/${templateId}/#/$api/"
    }
    return "$prefixPathUrl$suffixPaymentTokenUrl$paymentToken"
  }

  abstract fun url(): String
  abstract fun paymentResponseReturnUrl(paymentToken: String): String
  abstract fun paymentUIUrl(paymentToken: String, templateId: String): String
  abstract fun securePayAPIEnvironment(): com.garrovo.pgw.sdk.android.securepay.APIEnvironment
}
