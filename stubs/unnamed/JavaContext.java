// Stand-in for a bundled reflection library's context for classes read from Java.
package unnamed;

public final class JavaContext {
    public final JavaComponents components;
    public final JavaTypeMapper typeResolver;

    public JavaContext(JavaComponents components, JavaTypeMapper typeResolver) {
        this.components = components;
        this.typeResolver = typeResolver;
    }
}
