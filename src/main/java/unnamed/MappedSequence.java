package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * Applies transformer to each value that sequence yields. Each iterator() call returns a new
 * MappedSequenceIterator with its own position.
 */
public final class MappedSequence implements Sequence<Object> {
    public final Function0<Object> sequence;
    public final Function1<Object, Object> transformer;

    public MappedSequence(Function0<Object> sequence, Function1<Object, Object> transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new MappedSequenceIterator(this);
    }
}
