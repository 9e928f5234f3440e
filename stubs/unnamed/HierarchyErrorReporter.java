// Stand-in for a bundled reflection library's reporter of classes whose supertypes are missing.
package unnamed;

import java.util.List;

public interface HierarchyErrorReporter {
    void reportIncompleteHierarchy(ClassEntity entity, List unresolvedNames);
}
