package unnamed;

/**
 * Kotlin's Unit as Java code holds it: the one value a call with nothing to return gives back.
 * Java cannot name kotlin.Unit under another name, so this is its own single instance.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
