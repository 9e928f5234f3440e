// Stand-in for a bundled reflection library's attributes of where a Java type is used.
package unnamed;

public final class TypeUsageAttrs {
    public final UsageKind usage;
    public final boolean isForAnnotationParameter;
    public final TypeParameter upperBoundOf;

    private TypeUsageAttrs(UsageKind usage, boolean isForAnnotationParameter, TypeParameter upperBoundOf) {
        this.usage = usage;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.upperBoundOf = upperBoundOf;
    }

    // defaults is the caller's default-argument mask; every argument is given here, so it is not read.
    public static TypeUsageAttrs create(UsageKind usage, boolean isForAnnotationParameter, TypeParameter upperBoundOf, int defaults) {
        return new TypeUsageAttrs(usage, isForAnnotationParameter, upperBoundOf);
    }
}
