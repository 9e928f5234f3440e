// Stand-in for Kotlin's Unit under another name; it is the same value as NoValue.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class UnitMarker {
    public static final Unit INSTANCE = NoValue.INSTANCE;

    private UnitMarker() {
    }
}
