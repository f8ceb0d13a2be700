/*
 * Iterates another iterator in one of four ways, fixed by the kind the constructor sets. Kind 0
 * skips the first index elements before its first result. Kinds 1 and 2 pair each element with its
 * position, counted from 0, as an IndexedPair. Kind 3 yields at most index elements. Every kind
 * rejects remove.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator, RangeSequence {

    public final Iterator source;
    /**
     * Means the elements still to skip in kind 0, the next position in kinds 1 and 2, and the
     * elements still allowed in kind 3.
     */
    public int index;
    public final int kind;

    public final boolean hasNext() {
        switch (kind) {
            case 0:
                // The skip runs on the first hasNext or next call, not at construction; with index
                // 2 over a, b, c, d, the first next returns c.
                while (index > 0 && source.hasNext()) {
                    source.next();
                    index--;
                }
                return source.hasNext();
            case 1:
                return source.hasNext();
            case 2:
                return source.hasNext();
            default:
                return index > 0 && source.hasNext();
        }
    }

    public final Object next() {
        switch (kind) {
            case 0:
                while (index > 0 && source.hasNext()) {
                    source.next();
                    index--;
                }
                return source.next();
            case 1:
                int index0 = index++;
                // The counter has wrapped past Integer.MAX_VALUE into a negative value; the helper
                // reports the overflow, and throw null ends the method in any case.
                if(index0<0) {
                    AdManager2.throwIndexOverflow();
                    throw null;
                }
                return new IndexedPair(index0, source.next());
            case 2: {
                int index = this.index;
                this.index = index + 1;
                if (index < 0) {
                    AdManager2.throwIndexOverflow();
                    throw null;
                }
                return new IndexedPair(index, source.next());
            }
            default:
                // With index 2 over a, b, c, the iterator yields a and b; after that hasNext is
                // false and next throws.
                if (index == 0) {
                    throw new NoSuchElementException();
                }
                index--;
                return source.next();
        }
    }

    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public SequenceIterator(Wrapper bulkBuffer) {
        this.kind = 2;
        // The source is the Iterable nested two Wrapper levels inside the argument.
        source = ((Iterable) ((Wrapper) bulkBuffer.inner).inner).iterator();
    }

    public SequenceIterator(IterableSeq seq) {
        kind = 0;
        this.source = seq.values.iterator();
        this.index = seq.index;
    }

    /**
     * The byte only selects this overload for kind 3; its value is ignored.
     */
    public SequenceIterator(IterableSeq seq, byte marker) {
        kind = 3;
        this.index = seq.index;
        this.source = seq.values.iterator();
    }

    public SequenceIterator(Iterator iterator) {
        this.source = iterator;
        this.kind = 1;
        Objects2.checkParameterNotNull(iterator, "iterator");
    }
}
