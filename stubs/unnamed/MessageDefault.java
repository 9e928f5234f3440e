// Stand-in for a bundled encoder library's field encoding setting.
package unnamed;

public enum MessageDefault {
    DEFAULT
}
