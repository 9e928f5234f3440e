// Stand-in for a bundled library's mutable object box.
package unnamed;

public final class ObjectBox {
    public Object value;
}
