// Stand-in for a bundled reflection library's type substitutor.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeReplacer {
    private final Substitution substitution;

    public TypeReplacer(Substitution substitution) {
        this.substitution = substitution;
    }

    // Replaces the type, or else each of its arguments, where the substitution names it.
    public TypeRef substitute(TypeRef type, ProjectionKind kind) {
        TypeRef replacement = substitution.get(type.getConstructor());
        if (replacement != null) {
            return replacement;
        }
        List arguments = new ArrayList<>();
        for (Object argument : type.arguments) {
            Projection projection = (Projection) argument;
            arguments.add(new Projection(substitute(projection.type, projection.kind), projection.kind));
        }
        return new SimpleTypeRef(type.attributes, type.getConstructor(), arguments);
    }
}
