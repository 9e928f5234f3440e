// Stand-in for a bundled reflection library's states when checking a dotted name.
package unnamed;

public enum NameParseState {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
