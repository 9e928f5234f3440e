// Stand-in for a bundled reflection library's well-known annotation names: the annotation by
// which a Java class names the built-in type it implements.
package unnamed;

public final class AnnotationNames {
    public static final DottedName supertypeAnnotation = new DottedName("kotlin.jvm.PurelyImplements");

    private AnnotationNames() {
    }
}
