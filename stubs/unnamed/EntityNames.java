// Stand-in for a bundled reflection library's name helpers for declarations.
package unnamed;

public final class EntityNames {
    // Default-argument mask that callers pass along; no flag is set.
    public static final int marker = 0;

    private EntityNames() {
    }

    public static ClassLocator locatorOf(ClassEntity entity) {
        return entity.locator;
    }

    public static DottedName dottedNameOf(ClassEntity entity) {
        return entity.locator.toDottedName();
    }
}
