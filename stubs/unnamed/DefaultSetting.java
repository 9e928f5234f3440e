// Stand-in for a bundled encoder library's field encoding setting; the same setting as
// MessageDefault.
package unnamed;

public final class DefaultSetting {
    public static final MessageDefault DEFAULT = MessageDefault.DEFAULT;

    private DefaultSetting() {
    }
}
