// Stand-in for a bundled reflection library's type factory.
package unnamed;

import java.util.List;

public final class TypeFactory {
    private TypeFactory() {
    }

    public static SimpleTypeRef createSimpleType(AttributeSet attributes, ClassEntity classEntity, List arguments) {
        return new SimpleTypeRef(attributes, classEntity.getTypeConstructor(), arguments);
    }
}
