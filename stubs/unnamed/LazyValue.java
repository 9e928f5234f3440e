// Stand-in for a bundled reflection library's lazy value: computes once, on the first invoke,
// under its storage's lock.
package unnamed;

public final class LazyValue implements NoArgFunction {
    private final LazyStorage storage;
    private final NoArgFunction compute;
    private boolean computed;
    private Object value;

    public LazyValue(LazyStorage storage, NoArgFunction compute) {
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
