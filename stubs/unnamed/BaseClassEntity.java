// Stand-in for a bundled reflection library's class declaration that holds its declared type
// parameters.
package unnamed;

import java.util.List;

public abstract class BaseClassEntity extends ClassEntity {
    public final List typeParameters;

    public BaseClassEntity(ClassLocator locator, List typeParameters) {
        super(locator);
        this.typeParameters = typeParameters;
    }
}
