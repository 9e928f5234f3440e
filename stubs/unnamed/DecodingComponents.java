// Stand-in for a bundled reflection library's shared services for deserialized classes.
package unnamed;

import java.util.Collection;

public final class DecodingComponents {
    public final LazyStorage storageManager;
    public final SupertypeProvider supertypeProvider;
    public final HierarchyErrorReporter errorReporter;

    public DecodingComponents(LazyStorage storageManager, SupertypeProvider supertypeProvider, HierarchyErrorReporter errorReporter) {
        this.storageManager = storageManager;
        this.supertypeProvider = supertypeProvider;
        this.errorReporter = errorReporter;
    }

    // Gives the supertypes a class gets beyond those its metadata declares.
    public interface SupertypeProvider {
        Collection supertypesFor(DeserializedClassEntity entity);
    }
}
