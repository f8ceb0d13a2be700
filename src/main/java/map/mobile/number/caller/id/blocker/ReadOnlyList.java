/*
 * Base for read-only lists that supplies the List contract from iteration alone. Every mutator
 * throws UnsupportedOperationException. Equality, hashing and index searches follow the
 * java.util.List rules, so instances compare equal to any List with the same elements in the same
 * order.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends CollectionBase implements List {
    private static final int maxArraySize = 2147483639;
    public static final ListCompanion Companion = new ListCompanion();

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        ListCompanion companion = Companion;
        Collection collection = (Collection) obj;
        companion.getClass();
        Objects2.checkParameterNotNull(collection, "other");
        // Checking sizes first keeps the loop from running past the end of the other list's
        // iterator.
        if (size() == collection.size()) {
            Iterator it = collection.iterator();
            Iterator it2 = iterator();
            while (it2.hasNext()) {
                if (!Objects2.areEqual(it2.next(), it.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Companion.getClass();
        Iterator it = iterator();
        // Same formula as List.hashCode: for [1, 2] it gives (1*31+1)*31+2 = 994, matching other
        // List implementations.
        int hashCode = 1;
        while (it.hasNext()) {
            Object next = it.next();
            hashCode = (hashCode * 31) + (next != null ? next.hashCode() : 0);
        }
        return hashCode;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        Iterator<Object> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            if (Objects2.areEqual(it.next(), obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public Iterator<Object> iterator() {
        return new ArrayIterator(this, 0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        // Starts after the last element and walks backward; after previous() returns a match,
        // nextIndex is that element's index.
        ListIterator<Object> listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Objects2.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator<Object> listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override // java.util.List
    public Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public Object set(int i, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public List<Object> subList(int i, int i2) {
        // Returns a view over the range from i up to, but not including, i2 rather than a copy.
        return new SubListView(this, i, i2);
    }

    @Override // java.util.List
    public ListIterator<Object> listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }
}
