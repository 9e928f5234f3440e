// Stand-in for a bundled reflection library's type table: type messages by id.
package unnamed;

import java.util.List;

public final class ProtoTypeTable {
    private final List types;

    public ProtoTypeTable(List types) {
        this.types = types;
    }

    public TypeProto get(int id) {
        return (TypeProto) types.get(id);
    }
}
