/*
 * Wraps a long[] as a read-only Collection whose elements are UnsignedLong values. Lookups compare
 * the `value` of each UnsignedLong against the raw longs in `storage`. Every mutator throws
 * UnsupportedOperationException. Size, emptiness, hashing and `toString` read the array directly,
 * and iteration hands it to ArrayIterator. The constructor keeps the caller's array reference, so
 * later writes to that array show through this collection.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ULongArrayCollection implements Collection, RangeSequence {
    public final long[] storage;

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // Any element that is not an UnsignedLong, null included, gives false.
        if (element instanceof UnsignedLong) {
            return kotlin.collections.ArraysKt.contains(storage, ((UnsignedLong) element).value);
        }

        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        Objects2.checkParameterNotNull(elements, "elements");
        Iterable iterable = elements;
        // An empty argument collection gives true. Otherwise the first element that is not an
        // UnsignedLong, or is not found in storage, gives false. For example, storage {1, 2}
        // checked against [U(1), U(3)] returns false at U(3).
        boolean z = ((Collection) iterable).isEmpty();
        if (!z) {
            for (Object next : iterable) {
                if (next instanceof UnsignedLong) {
                    if (kotlin.collections.ArraysKt.contains(storage, ((UnsignedLong) next).value)) {
                        continue;
                    }
                    return false;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ULongArrayCollection && Objects2.areEqual(storage, ((ULongArrayCollection) other).storage);
    }

    @Override
    public int hashCode() {
        ULongArrayCollection self = this;
        // The hash depends on the array's contents, not on its identity.
        return Arrays.hashCode(self.storage);
    }

    @Override
    public boolean isEmpty() {
        return storage.length == 0;
    }

    @Override
    public Iterator iterator() {
        ULongArrayCollection self = this;
        return new ArrayIterator(self.storage, 5);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return storage.length;
    }

    @Override
    public Object[] toArray() {
        // Each element of the resulting array comes from this collection's iterator.
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Objects2.checkParameterNotNull(array, "array");
        return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
    }

    @Override
    public String toString() {
        ULongArrayCollection self = this;
        return "ULongArray(storage=" + Arrays.toString(self.storage) + ")";
    }

    /**
     * No copy is made, so this collection and the caller share the same array.
     */
    public ULongArrayCollection(long[] storage) {
        this.storage = storage;
    }

}
