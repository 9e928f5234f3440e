// Stand-in for Play services' argument checks (not served): a null value is rejected with the
// caller's message.
package unnamed

object jm9 {
    @JvmStatic
    fun <T> i(value: T?, message: Any?): T {
        if (value == null) throw NullPointerException(message.toString())
        return value
    }
}
