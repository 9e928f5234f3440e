// Stand-in for the Kotlin standard library's Sequence (kotlin.sequences.Sequence), as Java code
// implements it.
package unnamed;

import kotlin.sequences.Sequence;

public interface ValueSequence extends Sequence<Object> {
}
