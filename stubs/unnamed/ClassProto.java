// Stand-in for a bundled reflection library's class metadata message: its supertypes, either as
// full types or as ids into the type table.
package unnamed;

import java.util.List;

public final class ClassProto {
    public final List supertypeList;
    public final List supertypeIdList;

    public ClassProto(List supertypeList, List supertypeIdList) {
        this.supertypeList = supertypeList;
        this.supertypeIdList = supertypeIdList;
    }
}
