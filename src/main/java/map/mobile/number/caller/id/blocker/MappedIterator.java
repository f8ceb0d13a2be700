/*
 * Lazy mapping iterator: each next pulls one element from the sequence's underlying source and
 * returns the result of its step function on it, and removal is unsupported.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;

public final class MappedIterator implements Iterator, RangeSequence {
    public final FileWalkSequence source;
    public final Iterator iterator;

    public MappedIterator(FileWalkSequence fileWalkSequence) {
        this.source = fileWalkSequence;
        // Fetched once at construction, so each MappedIterator makes a single pass.
        this.iterator = ((ElementSource) fileWalkSequence.source).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return ((ActionFunction) this.source.step).invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
