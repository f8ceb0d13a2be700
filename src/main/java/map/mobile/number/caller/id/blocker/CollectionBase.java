/*
 * Gives a read-only Collection from two members a subclass supplies, getSize and iterator. size
 * and isEmpty use getSize; contains walks the iterator comparing with Objects2.areEqual, and
 * containsAll calls contains once per argument element, so it takes up to size times that many
 * steps. toArray is delegated to Kotlin's CollectionToArray helper, and all six mutators throw
 * UnsupportedOperationException.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collection;
import java.util.Iterator;

/**
 * Base of the app's read-only collections (kotlin's AbstractCollection): size comes from getSize, queries walk
 * the iterator, and every mutator throws UnsupportedOperationException.
 */
public abstract class CollectionBase implements Collection {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public boolean isEmpty() {
        return getSize() == 0;
    }

    @Override
    public boolean contains(Object element) {
        // Linear scan that stops at the first match.
        for (Object item : this) {
            if (Objects2.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        // An empty argument gives true without iterating this collection.
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            Object item = it.next();
            // An element that is this collection prints a placeholder instead of recursing into
            // this toString; items 1 and 2 give "[1, 2]", no items give "[]".
            builder.append(item == this ? "(this Collection)" : String.valueOf(item));
            if (it.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append(']').toString();
    }

    @Override
    public boolean add(Object element) {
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
    public boolean remove(Object element) {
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
}
