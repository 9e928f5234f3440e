package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * The Kotlin standard library's base of compiled lambdas, which carries the function's arity.
 */
public abstract class FunctionBase extends Lambda<Object> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
