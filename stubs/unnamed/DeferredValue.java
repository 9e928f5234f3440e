// Stand-in for a bundled library's value made on demand by its factory.
package unnamed;

public final class DeferredValue {
    public final NoArgFunction factory;

    public DeferredValue(NoArgFunction factory) {
        this.factory = factory;
    }
}
