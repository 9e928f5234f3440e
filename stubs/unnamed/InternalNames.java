// Stand-in for a bundled reflection library's JVM internal name of a class.
package unnamed;

public final class InternalNames {
    private InternalNames() {
    }

    public static String compute(ClassEntity entity, NameMappings mappings) {
        return BinaryClassName.fromLocator(EntityNames.locatorOf(entity)).internalName();
    }
}
