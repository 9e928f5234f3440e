// Stand-in for a bundled reflection library's built-in names: the package of the built-in types.
package unnamed;

public final class BuiltInNames {
    public static final DottedName builtInPackage = new DottedName("kotlin");

    private BuiltInNames() {
    }
}
