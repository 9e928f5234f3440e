// Stand-in for a bundled reflection library's map from built-in classes to the Java classes
// they stand for.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Only these sixteen names map in this stub and any other name gives null, while the reflection
 * library's map also covers, for example, kotlin.Int to java.lang.Integer, ListIterator and the
 * mutable collection types.
 */
public final class PlatformClassMap {
    public static final String label = "kotlin-to-java";

    private static final Map<UnsafeDottedName, ClassLocator> javaClasses = new HashMap<>();

    static {
        map("kotlin.Any", "java.lang", "Object");
        map("kotlin.String", "java.lang", "String");
        map("kotlin.CharSequence", "java.lang", "CharSequence");
        map("kotlin.Throwable", "java.lang", "Throwable");
        map("kotlin.Number", "java.lang", "Number");
        map("kotlin.Comparable", "java.lang", "Comparable");
        map("kotlin.Enum", "java.lang", "Enum");
        map("kotlin.Annotation", "java.lang.annotation", "Annotation");
        map("kotlin.Cloneable", "java.lang", "Cloneable");
        map("kotlin.collections.Iterable", "java.lang", "Iterable");
        map("kotlin.collections.Iterator", "java.util", "Iterator");
        map("kotlin.collections.Collection", "java.util", "Collection");
        map("kotlin.collections.List", "java.util", "List");
        map("kotlin.collections.Set", "java.util", "Set");
        map("kotlin.collections.Map", "java.util", "Map");
        map("kotlin.collections.Map.Entry", "java.util", "Map.Entry");
    }

    private PlatformClassMap() {
    }

    private static void map(String builtIn, String javaPackage, String javaClass) {
        javaClasses.put(new UnsafeDottedName(builtIn), new ClassLocator(new DottedName(javaPackage), new DottedName(javaClass)));
    }

    // The Java class a built-in class stands for, or null.
    public static ClassLocator findJavaClass(UnsafeDottedName name) {
        return javaClasses.get(name);
    }
}
