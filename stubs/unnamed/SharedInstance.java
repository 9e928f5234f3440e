// Stand-in for a bundled library's single shared instance.
package unnamed;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }
}
