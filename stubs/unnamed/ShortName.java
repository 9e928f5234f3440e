// Stand-in for a bundled reflection library's one-segment declaration name.
package unnamed;

public final class ShortName {
    public final String value;

    private ShortName(String value) {
        this.value = value;
    }

    public static ShortName of(String value) {
        return new ShortName(value);
    }

    public String asString() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShortName && value.equals(((ShortName) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
