// Stand-in for a bundled encoder library's object encoder: writes a value to a sink.
package unnamed;

public interface Encoder {
    void accept(Object value, Object sink);
}
