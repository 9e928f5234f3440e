// Stand-in for a bundled reflection library's resolver of Java types into types.
package unnamed;

public interface JavaTypeMapper {
    TypeRef resolve(JavaTypeRef javaType, TypeUsageAttrs attributes);
}
