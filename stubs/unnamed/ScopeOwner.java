// Stand-in for a bundled library's owner of a disposable scope.
package unnamed;

public interface ScopeOwner {
}
