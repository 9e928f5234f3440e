// Stand-in for a bundled reflection library's module: its packages and built-in types.
package unnamed;

public interface ModuleEntity {
    PackageView getPackage(DottedName name);

    BuiltIns getBuiltIns();

    // A package as the module sees it: the classifiers it holds.
    final class PackageView {
        public final ScopeMembers memberScope;

        public PackageView(ScopeMembers memberScope) {
            this.memberScope = memberScope;
        }
    }

    // The module's built-in types.
    interface BuiltIns {
        SimpleTypeRef getAnyType();
    }
}
