package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map kept in key order: the first entries in a sorted list, the rest in an overflow map (its
 * descending view is what DescendingEntryIterator walks first).
 */
public final class SortedEntryMap {
    public final List<Map.Entry<Comparable<Object>, Object>> entryList = new ArrayList<>();
    public final TreeMap<Comparable<Object>, Object> overflowEntries = new TreeMap<>();
    public final Map<Comparable<Object>, Object> overflowEntriesDescending = overflowEntries.descendingMap();
}
