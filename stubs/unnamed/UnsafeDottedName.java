// Stand-in for a bundled reflection library's unchecked qualified name.
package unnamed;

/**
 * toString is not overridden here, so it prints the object default rather than the name text the
 * library class gives.
 */
public final class UnsafeDottedName {
    private final String text;

    public UnsafeDottedName(String text) {
        this.text = text;
    }

    public String asString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsafeDottedName && text.equals(((UnsafeDottedName) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
