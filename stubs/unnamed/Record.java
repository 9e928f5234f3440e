// Stand-in for a bundled encoder library's record class whose fields are registered.
package unnamed;

public final class Record {
}
