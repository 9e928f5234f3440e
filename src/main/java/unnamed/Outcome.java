package unnamed;

import kotlin.Result;

/**
 * kotlin.Result's exceptionOrNull, for a Result value as Java code holds it.
 */
public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
