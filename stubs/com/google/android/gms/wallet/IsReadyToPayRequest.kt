// Stand-in for Play services' IsReadyToPayRequest (com.google.android.gms.wallet), which is not
// served: the readiness request, held as the Google Pay request JSON in g.
package com.google.android.gms.wallet

class IsReadyToPayRequest {
    var g: String? = null
}
