// Stand-in for a bundled reflection library's shared services for classes read from Java.
package unnamed;

public final class JavaComponents {
    public final ModuleEntity module;
    public final LazyStorage storageManager;
    public final LoopChecker loopChecker;
    public final TypeEnhancer typeEnhancer;
    public final HierarchyErrorReporter errorReporter;

    public JavaComponents(ModuleEntity module, LazyStorage storageManager, LoopChecker loopChecker, TypeEnhancer typeEnhancer, HierarchyErrorReporter errorReporter) {
        this.module = module;
        this.storageManager = storageManager;
        this.loopChecker = loopChecker;
        this.typeEnhancer = typeEnhancer;
        this.errorReporter = errorReporter;
    }
}
