// Stand-in for a bundled reflection library's type: a type constructor applied to arguments.
package unnamed;

import java.util.List;

public class TypeRef {
    public final AttributeSet attributes;
    private final BaseTypeConstructor constructor;
    public final List arguments;

    public TypeRef(AttributeSet attributes, BaseTypeConstructor constructor, List arguments) {
        this.attributes = attributes;
        this.constructor = constructor;
        this.arguments = arguments;
    }

    public BaseTypeConstructor getConstructor() {
        return constructor;
    }
}
