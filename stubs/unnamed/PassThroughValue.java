// Stand-in for a bundled library's value that a function hands back unchanged.
package unnamed;

public final class PassThroughValue {
}
