/*
 * One-argument Kotlin function object that, when invoked, runs its DeferredAction and returns
 * null, whatever argument it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DisposeCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Set to 1 by the five-argument constructor and to 0 by the four-argument one; both branches
     * of invoke run the resource.
     */
    public final int kind;
    public final DeferredAction resource;
    public final List entries;

    public DisposeCallback(ScopeOwner owner, AttributeSet attributes, DeferredAction resource, List list, boolean flag) {
        super(1);
        this.kind = 1;
        this.resource = resource;
        this.entries = list;
    }

    /**
     * The argument is ignored, and any exception thrown by run reaches the caller of invoke.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                this.resource.run();
                break;
            default:
                this.resource.run();
                break;
        }
        return null;
    }

    public DisposeCallback(AttributeSet attributes, DeferredAction resource, List list, boolean flag) {
        super(1);
        this.kind = 0;
        this.resource = resource;
        this.entries = list;
    }
}
