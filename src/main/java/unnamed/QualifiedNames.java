/*
 * Builds an "owner.member" string for a class entity and a member name.
 */
package unnamed;

public abstract class QualifiedNames {
    public static final String qualifiedName(ClassEntity entity, String member) {
        String prefix = PlatformClassMap.label;
        UnsafeDottedName unsafeName = EntityNames.dottedNameOf(entity).toUnsafe();
        ClassLocator locator = PlatformClassMap.findJavaClass(unsafeName);
        // Uses the internal name of the mapped Java class when PlatformClassMap finds one,
        // otherwise one computed from the entity with the standard mappings.
        String owner = locator != null ? BinaryClassName.fromLocator(locator).internalName() : InternalNames.compute(entity, NameMappings.standard);
        return owner + "." + member;
    }
}
