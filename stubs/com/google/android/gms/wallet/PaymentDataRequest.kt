// Stand-in for Play services' PaymentDataRequest (com.google.android.gms.wallet), which is not
// served: the payment sheet request, held as the Google Pay request JSON in k. The caller also
// sets j, which the stand-in does not read.
package com.google.android.gms.wallet

class PaymentDataRequest {
    var j: Boolean = false
    var k: String? = null
}
