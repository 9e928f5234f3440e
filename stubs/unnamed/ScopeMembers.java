// Stand-in for a bundled reflection library's member scope: classifiers by short name.
package unnamed;

public interface ScopeMembers {
    Classifier findClassifier(ShortName name, LookupSource source);
}
