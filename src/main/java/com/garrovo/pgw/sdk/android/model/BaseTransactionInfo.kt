/*
 * Sealed base that serializable, parcelable transaction models in this package extend, inheriting
 * amount, currency code, invoice number and product description, each empty by default.
 */
package com.garrovo.pgw.sdk.android.model

import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class BaseTransactionInfo() : Parcelable {
    val amount: String = ""
    val currencyCode: String = ""
    val invoiceNo: String = ""

    // Accepts either "description" or "productDescription" when decoding JSON.
    @JsonNames("description", "productDescription")
    val productDescription: String = ""
}
