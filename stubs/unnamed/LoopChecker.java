// Stand-in for a bundled reflection library's supertype loop checker; none checks nothing.
package unnamed;

public class LoopChecker {
    public static final LoopChecker none = new LoopChecker();
}
