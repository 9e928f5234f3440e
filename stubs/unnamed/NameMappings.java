// Stand-in for a bundled reflection library's type mapping configuration; standard is the
// default one.
package unnamed;

public final class NameMappings {
    public static final NameMappings standard = new NameMappings();
}
