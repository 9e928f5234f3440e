package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The reply for a failed call: the error's class name, its message and its cause.
 */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    public static List<Object> wrap(Throwable error) {
        return Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), String.valueOf(error.getCause()));
    }
}
