// Stand-in for a Play services API feature (not served); t48.a is the wallet feature a call needs.
package unnamed

class t48 private constructor(val name: String) {
    companion object {
        @JvmField
        val a = t48("wallet")
    }
}
