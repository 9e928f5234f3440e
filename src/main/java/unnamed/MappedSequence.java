package unnamed;

import java.util.Iterator;

/**
 * Applies transformer to each value that sequence yields. Each iterator() call returns a new
 * MappedSequenceIterator with its own position.
 */
public final class MappedSequence implements ValueSequence {
    public final NoArgFunction sequence;
    public final OneArgFunction transformer;

    public MappedSequence(NoArgFunction sequence, OneArgFunction transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new MappedSequenceIterator(this);
    }
}
