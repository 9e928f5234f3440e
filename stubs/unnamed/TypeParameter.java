// Stand-in for a bundled reflection library's type parameter declaration.
package unnamed;

public abstract class TypeParameter extends Classifier {
}
