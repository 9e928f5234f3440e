// Stand-in for a bundled encoder library's field registry: the fields that each class's encoder
// writes, in the order registered.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Registry {
    public static final List<Field> fields = new ArrayList<>();

    private Registry() {
    }

    public static synchronized void register(Field field) {
        fields.add(field);
    }

    public static Field messageFieldOf(Class owner, MessageEntry entry) {
        return new Field(owner, entry);
    }

    public static Field fieldOf(Class owner, RecordEntry entry) {
        return new Field(owner, entry);
    }

    // One field of owner, with its number and setting.
    public static final class Field {
        public final Class owner;
        public final MessageEntry entry;

        public Field(Class owner, MessageEntry entry) {
            this.owner = owner;
            this.entry = entry;
        }
    }
}
