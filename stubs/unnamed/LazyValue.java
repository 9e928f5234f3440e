// Stand-in for a bundled reflection library's lazy value: computes once, on the first invoke,
// under its storage's lock.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements Function0<Object> {
    private final LazyStorage storage;
    private final Function0<Object> compute;
    private boolean computed;
    private Object value;

    public LazyValue(LazyStorage storage, Function0<Object> compute) {
        this.storage = storage;
        this.compute = compute;
    }

    @Override
    public Object invoke() {
        synchronized (storage) {
            if (!computed) {
                value = compute.invoke();
                computed = true;
            }
            return value;
        }
    }
}
