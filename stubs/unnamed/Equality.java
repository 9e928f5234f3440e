// Stand-in for the Kotlin runtime's null-safe equality check, which ObjectChecks already joins.
package unnamed;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectChecks.areEqual(first, second);
    }
}
