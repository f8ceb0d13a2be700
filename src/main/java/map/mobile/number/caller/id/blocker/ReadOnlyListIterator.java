/*
 * List iterator over a ReadOnlyList that can move both ways but rejects add and set with
 * UnsupportedOperationException. The cursor in index points at the element next() would return,
 * and previous() steps it back before reading.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends ArrayIterator implements ListIterator {
    public final ReadOnlyList list;

    public ReadOnlyListIterator(final ReadOnlyList readOnlyList, final int index) {
        // The superclass starts at 0; the requested start is checked against the list size by
        // ReadOnlyList.Companion.checkIndex and only then stored.
        super(readOnlyList, 0);
        this.list = readOnlyList;
        final int size = readOnlyList.size();
        ReadOnlyList.Companion.checkIndex(index, size);
        this.index = index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            final int index = this.index - 1;
            this.index = index;
            return this.list.get(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this is -1.
        return this.index - 1;
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
