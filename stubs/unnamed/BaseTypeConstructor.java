// Stand-in for a bundled reflection library's base type constructor: a class's parameters, its
// supertypes and the class it belongs to, for subclasses to give.
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class BaseTypeConstructor {
    public final LazyStorage storage;

    public BaseTypeConstructor(LazyStorage storage) {
        this.storage = storage;
    }

    public abstract Collection computeSupertypes();

    public abstract Classifier getClassifier();

    public abstract boolean isExpressible();

    public abstract LoopChecker getLoopChecker();

    public abstract ClassEntity getClassDeclaration();

    public abstract List getParameters();
}
