// Stand-in for a bundled library's int range.
package unnamed;

public class NumberRange extends NumberProgression {
    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }
}
