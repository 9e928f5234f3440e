// Stand-in for Play services' client settings (not served); si2.c is the default.
package unnamed

class si2 private constructor() {
    companion object {
        @JvmField
        val c = si2()
    }
}
