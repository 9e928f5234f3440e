// Stand-in for a bundled reflection library's reader that turns a type message into a type.
package unnamed;

public interface ProtoTypeReader {
    TypeRef toType(TypeProto proto);
}
