// Stand-in for a bundled reflection library's class id: package name and the class's name
// inside it (outer classes first).
package unnamed;

public final class ClassLocator {
    public final DottedName packageName;
    public final DottedName relativeName;

    public ClassLocator(DottedName packageName, DottedName relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    public DottedName toDottedName() {
        return packageName.isRoot() ? relativeName : new DottedName(packageName.asString() + "." + relativeName.asString());
    }
}
