// Stand-in for a bundled reflection library's enhancer that applies Java nullability
// annotations to a type; null means nothing changed.
package unnamed;

import java.util.Collection;

public interface TypeEnhancer {
    TypeRef enhance(EnhancementScope scope, TypeRef type, Collection overriddenTypes, TypeParameter typeParameter, boolean isSupertype);
}
