// Stand-in for a bundled reflection library's lookup location (who asks for a name).
package unnamed;

public enum LookupSource {
    FROM_JAVA_LOADER
}
