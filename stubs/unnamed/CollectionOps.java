// Stand-in for a bundled library's collection helpers (plus, toList, first, firstOrNull).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * toList always returns a new ArrayList here, while the Kotlin standard library's returns a shared
 * empty or singleton list for zero or one element.
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList<>(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    public static List toList(Iterable iterable) {
        List result = new ArrayList<>();
        for (Object element : iterable) {
            result.add(element);
        }
        return result;
    }

    public static Object firstOrNull(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
