/*
 * Carries an optional Activity for the payment UI, holding it only through a weak reference.
 */
package com.garrovo.pgw.sdk.android.model

import android.app.Activity
import android.os.Parcelable
import java.lang.ref.WeakReference
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentUIRequest(
    @IgnoredOnParcel
    private val _activity: Activity? = null
) : Parcelable {
    /**
     * The weak reference lets the Activity be collected, so callers must handle a null get().
     */
    @IgnoredOnParcel
    val activity: WeakReference<Activity>? = _activity?.let { WeakReference(it) }
}
