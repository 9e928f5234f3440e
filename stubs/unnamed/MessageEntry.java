// Stand-in for a bundled encoder library's field entry: the field's number and encoding setting.
package unnamed;

public class MessageEntry {
    public final int number;
    public final MessageDefault setting;

    public MessageEntry(int number, MessageDefault setting) {
        this.number = number;
        this.setting = setting;
    }
}
