/*
 * Builds, when the class loads, a table from each ValueKind ordinal to a fixed case number from 1
 * to 13, which switch statements over ValueKind index with ordinal().
 */
package unnamed;

// Lookup table mapping ValueKind ordinals to switch case labels.
public abstract class ValueKindOrdinals {
    public static final int[] $SwitchMap$unnamed$ValueKind;

    static {
        // Sized from values() so every ordinal has a slot; any kind that gets no assignment keeps
        // 0, a number none of the cases use.
        int[] ordinals = new int[ValueKind.values().length];
        // Each assignment has its own guard, so a constant missing from the enum at run time
        // leaves only its slot at 0 while the other slots are still filled.
        try {
            ordinals[ValueKind.BYTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.SHORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.INT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.DOUBLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.STRING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.CLASS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.ENUM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.ANNOTATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ValueKind.ARRAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ValueKind = ordinals;
    }
}
