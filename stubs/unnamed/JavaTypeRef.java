// Stand-in for a bundled reflection library's Java type read by reflection.
package unnamed;

import java.lang.reflect.Type;

public final class JavaTypeRef implements JavaTypeNode {
    public final Type reflectType;

    public JavaTypeRef(Type reflectType) {
        this.reflectType = reflectType;
    }
}
