package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null-safe equality check (kotlin.jvm.internal.Intrinsics.areEqual).
 */
public final class ObjectChecks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    private ObjectChecks() {
    }
}
