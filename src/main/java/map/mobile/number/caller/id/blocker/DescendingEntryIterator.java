/*
 * Read-only iterator over a SortedEntryMap that first returns every entry of
 * overflowEntriesDescending in that map's own order, then walks entryList from its last index down
 * to 0. The overflow iterator is created on first use, and the list position starts at the list
 * size captured at construction.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;
import java.util.Map;

public final class DescendingEntryIterator implements Iterator {
    private Iterator<Map.Entry<Comparable<Object>, Object>> lazyOverflowIterator;
    final SortedEntryMap owner;
    /**
     * Index one past the next list entry to return; next decrements it before reading, so size 3
     * yields indexes 2, 1, 0.
     */
    private int pos;

    private DescendingEntryIterator(SortedEntryMap sortedEntryMap) {
        this.owner = sortedEntryMap;
        this.pos = sortedEntryMap.entryList.size();
    }

    public DescendingEntryIterator(SortedEntryMap sortedEntryMap, AccessMarker accessMarker) {
        this(sortedEntryMap);
    }

    private Iterator<Map.Entry<Comparable<Object>, Object>> getOverflowIterator() {
        if (this.lazyOverflowIterator == null) {
            this.lazyOverflowIterator = this.owner.overflowEntriesDescending.entrySet().iterator();
        }
        return this.lazyOverflowIterator;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        int i = this.pos;
        // The upper bound ends list iteration if entryList has shrunk below pos since
        // construction.
        return (i > 0 && i <= this.owner.entryList.size()) || getOverflowIterator().hasNext();
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public Map.Entry<Comparable<Object>, Object> next() {
        // Overflow entries always come first; the list is only read once they are exhausted.
        if (getOverflowIterator().hasNext()) {
            return getOverflowIterator().next();
        }
        SortedEntryMap sortedEntryMap = this.owner;
        int i = this.pos - 1;
        this.pos = i;
        return (Map.Entry) sortedEntryMap.entryList.get(i);
    }
}
