// Stand-in for a bundled library's iterator of a transforming sequence: it asks the source
// function for each next value (null ends it) and hands back the transformer's result.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MappedSequenceIterator implements Iterator<Object> {
    private final MappedSequence owner;
    private Object nextValue;
    private boolean fetched;

    public MappedSequenceIterator(MappedSequence owner) {
        this.owner = owner;
    }

    @Override
    public boolean hasNext() {
        if (!fetched) {
            nextValue = owner.sequence.invoke();
            fetched = true;
        }
        return nextValue != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        fetched = false;
        return owner.transformer.invoke(nextValue);
    }
}
