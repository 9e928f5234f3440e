// Stand-in for a bundled reflection library's annotation: its argument values by name.
package unnamed;

import java.util.Map;

public interface AnnotationEntry {
    Map getArguments();
}
