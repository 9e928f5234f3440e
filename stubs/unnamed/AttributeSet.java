// Stand-in for a bundled library's set of attributes that a type or a call carries.
package unnamed;

public final class AttributeSet {
    public static final AttributeSet empty = new AttributeSet();
}
