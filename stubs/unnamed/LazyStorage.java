// Stand-in for a bundled reflection library's storage manager: the lock its lazy values compute
// under.
package unnamed;

public final class LazyStorage {
}
