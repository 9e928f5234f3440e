// Stand-in for a bundled encoder library's output that an encoder writes to.
package unnamed;

public interface Sink {
}
