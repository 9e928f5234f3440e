// Stand-in for a bundled reflection library's parts that a type enhancement reads its
// annotations from.
package unnamed;

public final class EnhancementScope {
    public final Object container;
    public final boolean isCovariant;
    public final JavaContext context;
    public final UseSite useSite;
    public final boolean skipRawTypeArguments;

    public EnhancementScope(Object container, boolean isCovariant, JavaContext context, UseSite useSite, boolean skipRawTypeArguments) {
        this.container = container;
        this.isCovariant = isCovariant;
        this.context = context;
        this.useSite = useSite;
        this.skipRawTypeArguments = skipRawTypeArguments;
    }
}
