// Stand-in for Play services' API handle (not served); lp6.a is the wallet API.
package unnamed

class lp6 private constructor(val name: String) {
    companion object {
        @JvmField
        val a = lp6("Wallet.API")
    }
}
