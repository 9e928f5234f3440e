package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin standard library's listOf.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfItems(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
