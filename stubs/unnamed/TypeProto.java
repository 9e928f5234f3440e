// Stand-in for a bundled reflection library's type metadata message.
package unnamed;

public final class TypeProto {
}
