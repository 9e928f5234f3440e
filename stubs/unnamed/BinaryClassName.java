// Stand-in for a bundled reflection library's JVM class name ("a/b/Outer$Inner").
package unnamed;

public final class BinaryClassName {
    private final String internalName;

    private BinaryClassName(String internalName) {
        this.internalName = internalName;
    }

    public static BinaryClassName fromLocator(ClassLocator locator) {
        String relative = locator.relativeName.asString().replace('.', '$');
        if (locator.packageName.isRoot()) {
            return new BinaryClassName(relative);
        }
        return new BinaryClassName(locator.packageName.asString().replace('.', '/') + "/" + relative);
    }

    public String internalName() {
        return internalName;
    }
}
