// Stand-in for a bundled reflection library's substitution builder.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Substitutions {
    private Substitutions() {
    }

    // Maps each parameter of from to the parameter of to at the same position.
    public static Substitution mapParameters(ClassEntity from, ClassEntity to) {
        List fromParameters = from.getTypeConstructor().getParameters();
        List toParameters = to.getTypeConstructor().getParameters();
        Map replacements = new HashMap<>();
        for (int i = 0; i < Math.min(fromParameters.size(), toParameters.size()); i++) {
            replacements.put(((Classifier) fromParameters.get(i)).getDefaultType().getConstructor(), ((Classifier) toParameters.get(i)).getDefaultType());
        }
        return new Substitution(replacements);
    }
}
