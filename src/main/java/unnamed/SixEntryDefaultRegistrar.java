/*
 * Registers six Record entries, numbered 1 to 6 with DefaultSetting.DEFAULT, at class
 * initialization, and supplies an encoder whose accept never returns normally.
 */
package unnamed;

public final class SixEntryDefaultRegistrar implements Encoder {

    public static final SixEntryDefaultRegistrar INSTANCE = new SixEntryDefaultRegistrar();

    static {
        // Runs once when the class is initialized, such as on the first read of INSTANCE.
        Registry.register(Registry.fieldOf(Record.class, new RecordEntry(1, DefaultSetting.DEFAULT)));
        Registry.register(Registry.fieldOf(Record.class, new RecordEntry(2, DefaultSetting.DEFAULT)));
        Registry.register(Registry.fieldOf(Record.class, new RecordEntry(3, DefaultSetting.DEFAULT)));
        Registry.register(Registry.fieldOf(Record.class, new RecordEntry(4, DefaultSetting.DEFAULT)));
        Registry.register(Registry.fieldOf(Record.class, new RecordEntry(5, DefaultSetting.DEFAULT)));
        Registry.register(Registry.fieldOf(Record.class, new RecordEntry(6, DefaultSetting.DEFAULT)));
    }

    // Writes nothing: a null value ends in a NullPointerException, anything else is rejected.
    @Override
    public final void accept(Object arg, Object arg1) {
        if (arg == null) {
            // The cast runs first, so a non-null argument that is not a Sink throws
            // ClassCastException instead.
            Sink sink = (Sink) arg1;
            throw null;
        }
        throw new ClassCastException();
    }
}
