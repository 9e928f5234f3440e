// Stand-in for Play services' wallet remote call (not served): which wallet request a call sends,
// 1 for is-ready-to-pay and 2 for load-payment-data, run against the Google Pay stand-in.
package unnamed

import android.content.Context
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.WalletStandIn

class n57(private val request: Any, private val kind: Int) {
    fun run(context: Context): Any = when (kind) {
        1 -> WalletStandIn.isReadyToPay((request as IsReadyToPayRequest).g)
        2 -> WalletStandIn.loadPaymentData(context, (request as PaymentDataRequest).k)
        else -> throw IllegalArgumentException("Unknown wallet call $kind.")
    }
}
