// Stand-in for a bundled reflection library's placeholder for a class that could not be found:
// no parameters and no supertypes.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This stub's placeholder class has no type parameters and no supertypes, while the reflection
 * library's placeholder takes a parameter count and has Any as its one supertype.
 */
public class MissingClass extends BaseClassEntity {
    private final BaseTypeConstructor typeConstructor;

    public MissingClass(ClassLocator locator, LazyStorage storage) {
        super(locator, Collections.emptyList());
        this.typeConstructor = new BaseTypeConstructor(storage) {
            @Override
            public Collection computeSupertypes() {
                return Collections.emptyList();
            }

            @Override
            public Classifier getClassifier() {
                return MissingClass.this;
            }

            @Override
            public boolean isExpressible() {
                return true;
            }

            @Override
            public LoopChecker getLoopChecker() {
                return LoopChecker.none;
            }

            @Override
            public ClassEntity getClassDeclaration() {
                return MissingClass.this;
            }

            @Override
            public List getParameters() {
                return typeParameters;
            }
        };
    }

    @Override
    public BaseTypeConstructor getTypeConstructor() {
        return typeConstructor;
    }
}
