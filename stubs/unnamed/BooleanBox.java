// Stand-in for a bundled library's mutable boolean box; value is 1 for true, 0 for false.
package unnamed;

public final class BooleanBox {
    public int value;
}
