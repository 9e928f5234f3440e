// Stand-in for a bundled library's message helper (not served): prefix followed by the value.
package unnamed

object r05 {
    @JvmStatic
    fun e(value: Int, prefix: String): String = prefix + value
}
