package map.mobile.number.caller.id.blocker;

import java.util.Iterator;

/**
 * A read-only collection of unsigned shorts over a short[] (kotlin's UShortArray); elements come out as UnsignedShort.
 */
public final class ShortSequence extends CollectionBase {
    public final short[] storage;

    /** Keeps the array itself, not a copy. */
    public ShortSequence(short[] storage) {
        this.storage = storage;
    }

    @Override
    public int getSize() {
        return storage.length;
    }

    @Override
    public Iterator iterator() {
        return new ArrayIterator(storage, 6);
    }
}
