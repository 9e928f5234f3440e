/*
 * Static helpers that put a value into a new mutable box, plus a UTF-8 byte test.
 */
package unnamed;

public abstract class PrimitiveWrappers {
    public static final BooleanBox wrapBoolean(boolean z) {
        BooleanBox box = new BooleanBox();
        box.value = z ? 1 : 0;
        return box;
    }

    public static final IntBox wrapInt(int i) {
        IntBox box = new IntBox();
        box.value = i;
        return box;
    }

    public static final ObjectBox wrapObject(Object obj) {
        ObjectBox box = new ObjectBox();
        box.value = obj;
        return box;
    }

    /**
     * Continuation bytes 0x80 to 0xBF are -128 to -65 when signed, so only larger values pass.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }
}
