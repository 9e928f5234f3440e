// Stand-in for a bundled reflection library's class read from a Java class by reflection.
package unnamed;

import java.util.List;

public class JavaClassEntity extends BaseClassEntity {
    public final JavaContext context;
    public final Source reflectSource;
    public final AnnotationLookup annotations;
    // A class whose parameters this class's supertypes take over, or null.
    public final ClassEntity relatedClass;
    public final LazyTypeSupertypes typeConstructor;

    public JavaClassEntity(ClassLocator locator, List typeParameters, JavaContext context, Class klass, AnnotationLookup annotations, ClassEntity relatedClass) {
        super(locator, typeParameters);
        this.context = context;
        this.reflectSource = new Source(klass);
        this.annotations = annotations;
        this.relatedClass = relatedClass;
        this.typeConstructor = new LazyTypeSupertypes(this);
    }

    @Override
    public BaseTypeConstructor getTypeConstructor() {
        return typeConstructor;
    }

    // The reflected Java class behind the entity.
    public static final class Source {
        public final Class klass;

        public Source(Class klass) {
            this.klass = klass;
        }
    }
}
