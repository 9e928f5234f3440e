// Stand-in for a bundled reflection library's annotations of a declaration, found by name.
package unnamed;

public interface AnnotationLookup {
    AnnotationEntry find(DottedName name);
}
