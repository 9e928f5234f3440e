// Stand-in for a bundled reflection library's simple (not flexible) type.
package unnamed;

import java.util.List;

public class SimpleTypeRef extends TypeRef {
    public SimpleTypeRef(AttributeSet attributes, BaseTypeConstructor constructor, List arguments) {
        super(attributes, constructor, arguments);
    }
}
