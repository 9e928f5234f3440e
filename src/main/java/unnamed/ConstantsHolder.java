/*
 * Exposes the single SharedInstance.INSTANCE object as the interface constant SHARED.
 */
package unnamed;

public interface ConstantsHolder {
    public static final SharedInstance SHARED = SharedInstance.INSTANCE;
}
