// Stand-in for a bundled library's mutable int box.
package unnamed;

public final class IntBox {
    public int value;
}
