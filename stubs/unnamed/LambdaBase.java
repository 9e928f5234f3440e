// Stand-in for the Kotlin standard library's base of compiled lambdas, which FunctionBase already
// joins.
package unnamed;

public abstract class LambdaBase extends FunctionBase {
    public LambdaBase(int arity) {
        super(arity);
    }
}
