// Stand-in for a bundled reflection library's Java type element.
package unnamed;

public interface JavaTypeNode {
}
