package unnamed;

public final class SingleEntryRegistrar implements Encoder {

    public static final SingleEntryRegistrar INSTANCE = new SingleEntryRegistrar();

    static {
        // Runs once, at class initialization, and registers entry 1 only.
        Registry.register(Registry.messageFieldOf(Message.class, new MessageEntry(1, MessageDefault.DEFAULT)));
    }

    // Writes nothing: a null value ends in a NullPointerException, anything else is rejected.
    @Override
    public final void accept(Object arg, Object arg1) {
        if (arg == null) {
            // A second argument that is not a Sink fails here first.
            Sink sink = (Sink) arg1;
            throw null;
        }
        throw new ClassCastException();
    }
}
