// Stand-in for a bundled reflection library's type checks.
package unnamed;

public final class TypeChecks {
    private TypeChecks() {
    }

    // An error type is one whose constructor names no classifier.
    public static boolean isErrorType(TypeRef type) {
        return type.getConstructor() == null || type.getConstructor().getClassifier() == null;
    }
}
