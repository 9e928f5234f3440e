// Stand-in for a bundled library's spread builder: single items and whole arrays gathered into
// one list.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class SpreadList {
    public final ArrayList items;

    public SpreadList(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public void add(Object item) {
        items.add(item);
    }

    public void addAll(Object[] array) {
        Collections.addAll(items, array);
    }
}
