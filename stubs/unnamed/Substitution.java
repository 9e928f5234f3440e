// Stand-in for a bundled reflection library's substitution: the type that replaces each
// parameter's type constructor.
package unnamed;

import java.util.Map;

public final class Substitution {
    private final Map replacements;

    public Substitution(Map replacements) {
        this.replacements = replacements;
    }

    public TypeRef get(BaseTypeConstructor constructor) {
        return (TypeRef) replacements.get(constructor);
    }
}
