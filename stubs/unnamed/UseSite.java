// Stand-in for a bundled reflection library's site whose nullability annotations apply.
package unnamed;

public enum UseSite {
    TYPE_USE
}
