// Stand-in for a bundled library's action that is run later, when its owner is disposed.
package unnamed;

public interface DeferredAction {
    void run();
}
