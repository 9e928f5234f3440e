// Stand-in for a bundled reflection library's table of Java collection classes that count as
// implementing a mutable built-in collection type.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SupertypeMappings {
    // Built-in type -> the Java classes that implement it.
    public static final LinkedHashMap mappings = new LinkedHashMap<>();
    // Java class -> the built-in type it implements.
    public static final Map byName = new HashMap<>();

    static {
        mappings.put(new DottedName("kotlin.collections.MutableList"), Arrays.asList(new DottedName("java.util.ArrayList"), new DottedName("java.util.LinkedList")));
        mappings.put(new DottedName("kotlin.collections.MutableSet"), Arrays.asList(new DottedName("java.util.HashSet"), new DottedName("java.util.TreeSet"), new DottedName("java.util.LinkedHashSet")));
        mappings.put(new DottedName("kotlin.collections.MutableMap"), Arrays.asList(new DottedName("java.util.HashMap"), new DottedName("java.util.TreeMap"), new DottedName("java.util.LinkedHashMap")));
        for (Object entry : mappings.entrySet()) {
            Map.Entry mapping = (Map.Entry) entry;
            for (Object javaName : (List) mapping.getValue()) {
                byName.put(javaName, mapping.getKey());
            }
        }
    }

    private SupertypeMappings() {
    }
}
