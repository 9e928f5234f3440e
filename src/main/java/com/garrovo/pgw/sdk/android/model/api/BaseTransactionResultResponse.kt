/*
 * Transaction-result fields added to BaseResponse; strings default to empty and expiryTimer to 0,
 * writable only inside this class.
 */
package com.garrovo.pgw.sdk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
sealed class BaseTransactionResultResponse : BaseResponse() {
    val channelCode: String = ""
    val invoiceNo: String = ""
    val type: String = ""
    val data: String = ""
    val fallbackData: String = ""
    var expiryTimer: Int = 0
        private set
    val expiryDescription: String = ""
}
