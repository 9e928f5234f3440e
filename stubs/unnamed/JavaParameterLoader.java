// Stand-in for a bundled reflection library's loader of a Java class's type parameters.
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class JavaParameterLoader implements Function0<Object> {
    public final JavaClassEntity owner;
    public final int kind;

    public JavaParameterLoader(JavaClassEntity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public List invoke() {
        return owner.typeParameters;
    }
}
