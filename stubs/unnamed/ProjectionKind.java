// Stand-in for a bundled reflection library's variance of a type argument.
package unnamed;

public enum ProjectionKind {
    INVARIANT
}
