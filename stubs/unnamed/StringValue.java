// Stand-in for a bundled reflection library's string constant argument value.
package unnamed;

public class StringValue extends ConstantValue {
    public StringValue(String value) {
        super(value);
    }
}
