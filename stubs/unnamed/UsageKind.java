// Stand-in for a bundled reflection library's kind of Java type use.
package unnamed;

public enum UsageKind {
    SUPERTYPE
}
