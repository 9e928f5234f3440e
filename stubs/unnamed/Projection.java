// Stand-in for a bundled reflection library's type argument: a type with its variance.
package unnamed;

public final class Projection {
    public final TypeRef type;
    public final ProjectionKind kind;

    public Projection(TypeRef type, ProjectionKind kind) {
        this.type = type;
        this.kind = kind;
    }
}
