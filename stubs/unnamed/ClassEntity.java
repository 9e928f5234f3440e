// Stand-in for a bundled reflection library's class declaration: a classifier found by its
// locator, with a type constructor.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassEntity extends Classifier {
    public final ClassLocator locator;

    public ClassEntity(ClassLocator locator) {
        this.locator = locator;
    }

    public abstract BaseTypeConstructor getTypeConstructor();

    @Override
    public ShortName getName() {
        return locator.relativeName.shortName();
    }

    // The class applied to its own parameters, each as an invariant argument.
    @Override
    public SimpleTypeRef getDefaultType() {
        List arguments = new ArrayList<>();
        for (Object parameter : getTypeConstructor().getParameters()) {
            arguments.add(new Projection(((Classifier) parameter).getDefaultType(), ProjectionKind.INVARIANT));
        }
        return TypeFactory.createSimpleType(AttributeSet.empty, this, arguments);
    }
}
