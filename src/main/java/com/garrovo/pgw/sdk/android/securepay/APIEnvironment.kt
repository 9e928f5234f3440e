package com.garrovo.pgw.sdk.android.securepay

/**
 * Enum for SDK environment
 */
enum class APIEnvironment {
    /**
     * Only Sandbox selects the sandbox server key in SecurePaySDK.
     */
    Sandbox,
    Production;
}
