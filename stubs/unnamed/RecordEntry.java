// Stand-in for a bundled encoder library's field entry under another name; the same as
// MessageEntry.
package unnamed;

public class RecordEntry extends MessageEntry {
    public RecordEntry(int number, MessageDefault setting) {
        super(number, setting);
    }
}
