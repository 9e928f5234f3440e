// Stand-in for a bundled library's value made on demand by its factory.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredValue {
    public final Function0<Object> factory;

    public DeferredValue(Function0<Object> factory) {
        this.factory = factory;
    }
}
