// Stand-in for a bundled encoder library's message class whose field is registered.
package unnamed;

public final class Message {
}
