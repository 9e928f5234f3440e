// Stand-in for Play services' task API call and its builder (not served). Builder fields: a
// auto-resolve, b method key, c the remote call, d the features it needs; a() builds the call.
package unnamed

class of3 private constructor(val autoResolve: Boolean, val methodKey: Int, val remoteCall: n57?, val features: Array<t48>) {
    class Builder {
        var a: Boolean = false
        var b: Int = 0
        var c: n57? = null
        var d: Array<t48> = arrayOf()

        fun a(): of3 = of3(a, b, c, d)
    }

    companion object {
        @JvmStatic
        fun b(): Builder = Builder()
    }
}
