// Stand-in for a bundled library's iterator over an int progression.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * This stub stops once a step passes last, while Kotlin's iterator stops only on reaching last
 * exactly, which its progression guarantees.
 */
public final class ProgressionIterator implements Iterator<Integer> {
    private final int last;
    private final int step;
    private int next;
    public boolean hasMore;

    public ProgressionIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasMore = step > 0 ? first <= last : first >= last;
    }

    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasMore = false;
        } else {
            next += step;
            hasMore = step > 0 ? next <= last : next >= last;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
