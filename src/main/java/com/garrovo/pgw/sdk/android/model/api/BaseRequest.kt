package com.garrovo.pgw.sdk.android.model.api

import android.os.Parcelable
import com.garrovo.pgw.sdk.android.core.PGWSDK
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
sealed class BaseRequest : Parcelable {
    @JsonNames("clientID", "clientId")
    var clientId: String? = PGWSDK.getInstance().clientId
        set(value) {
            // a null value falls back to the SDK's client id
            field = value ?: PGWSDK.getInstance().clientId
        }

    var locale: String? = PGWSDK.getInstance().getPGWSDKParams().locale
        set(value) {
            // a null value falls back to the SDK's locale
            field = value ?: PGWSDK.getInstance().getPGWSDKParams().locale
        }

    /**
     * Property initializers write the backing fields directly, bypassing the setters; this
     * reapplies the SDK defaults through them when the initial value is null.
     */
    init {
        if(clientId == null)
            clientId = PGWSDK.getInstance().clientId

        if(locale == null)
            locale = PGWSDK.getInstance().getPGWSDKParams().locale
    }
}
