// Stand-in for Play services' wallet options builder (not served). The caller passes two fixed
// values (0 and 6) that carry no setting here, then sets the environment in c.
package unnamed

@Suppress("UNUSED_PARAMETER")
class ed0(flag: Byte, kind: Int) {
    var c: Int = 1
}
