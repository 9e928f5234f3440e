// Stand-in for a bundled reflection library's decoding context of one deserialized class.
package unnamed;

public final class ClassContext {
    public final DecodingComponents components;
    public final ProtoTypeTable typeTable;
    public final ProtoTypeReader typeDeserializer;

    public ClassContext(DecodingComponents components, ProtoTypeTable typeTable, ProtoTypeReader typeDeserializer) {
        this.components = components;
        this.typeTable = typeTable;
        this.typeDeserializer = typeDeserializer;
    }
}
