// Stand-in for a bundled library's null-argument reporter; it reports through nm, the
// argument-check reporter the other bundled libraries use, and returns.
package unnamed;

public final class NullChecks {
    private NullChecks() {
    }

    public static void reportNull(String message) {
        nm.n(message);
    }
}
