// Stand-in for Play services' wallet options (not served): the environment the builder holds.
package unnamed

class kp6(builder: ed0) {
    val environment: Int = builder.c
}
