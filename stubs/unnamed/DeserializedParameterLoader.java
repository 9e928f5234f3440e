// Stand-in for a bundled reflection library's loader of a deserialized class's type parameters.
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class DeserializedParameterLoader implements Function0<Object> {
    public final DeserializedClassEntity owner;
    public final int kind;

    public DeserializedParameterLoader(DeserializedClassEntity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public List invoke() {
        return owner.typeParameters;
    }
}
