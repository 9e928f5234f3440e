// Stand-in for a bundled reflection library's classifier: a named declaration (class or type
// parameter) that has a default type.
package unnamed;

public abstract class Classifier {
    public abstract ShortName getName();

    public abstract SimpleTypeRef getDefaultType();
}
