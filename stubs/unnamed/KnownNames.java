// Stand-in for a bundled reflection library's well-known names: the annotation that a type
// substitution drops.
package unnamed;

public final class KnownNames {
    public static final DottedName ignoredName = new DottedName("kotlin.UnsafeVariance");

    private KnownNames() {
    }
}
