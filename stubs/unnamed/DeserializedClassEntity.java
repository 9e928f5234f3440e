// Stand-in for a bundled reflection library's class read from metadata: its proto and decoding
// context.
package unnamed;

import java.util.List;

public class DeserializedClassEntity extends BaseClassEntity {
    public final ClassContext context;
    public final ClassProto classProto;
    public final LazyTypeSupertypes typeConstructor;

    public DeserializedClassEntity(ClassLocator locator, List typeParameters, ClassContext context, ClassProto classProto) {
        super(locator, typeParameters);
        this.context = context;
        this.classProto = classProto;
        this.typeConstructor = new LazyTypeSupertypes(this);
    }

    @Override
    public BaseTypeConstructor getTypeConstructor() {
        return typeConstructor;
    }
}
