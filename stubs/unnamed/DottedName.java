// Stand-in for a bundled reflection library's fully qualified name ("a.b.C"); the empty name is
// the root.
package unnamed;

public final class DottedName {
    private final String text;

    public DottedName(String text) {
        this.text = text;
    }

    public boolean isRoot() {
        return text.isEmpty();
    }

    // The name without its last segment; the root for a one-segment name.
    public DottedName parent() {
        int dot = text.lastIndexOf('.');
        return new DottedName(dot < 0 ? "" : text.substring(0, dot));
    }

    public ShortName shortName() {
        return ShortName.of(text.substring(text.lastIndexOf('.') + 1));
    }

    // True when prefix's segments begin this name's segments.
    public boolean startsWith(DottedName prefix) {
        return prefix.isRoot() || text.equals(prefix.text) || text.startsWith(prefix.text + ".");
    }

    public UnsafeDottedName toUnsafe() {
        return new UnsafeDottedName(text);
    }

    public String asString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DottedName && text.equals(((DottedName) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
