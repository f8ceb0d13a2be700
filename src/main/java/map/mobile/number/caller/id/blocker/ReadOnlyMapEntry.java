/*
 * Fixed key and value pair behind the Map.Entry interface. setValue always throws
 * UnsupportedOperationException, so the held references never change after construction.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Map;

public final class ReadOnlyMapEntry implements Map.Entry, RangeSequence {

    public final Object key;

    public final Object value;

    public ReadOnlyMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Equal to any Map.Entry whose key and value are both equal.
     */
    @Override
    public boolean equals(Object other) {
        // Identical references return true before any key or value comparison.
        if (this == other) {
            return true;
        } else if (!(other instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry that = (Map.Entry) other;
            Object otherKey = that.getKey();
            if (!Objects2.areEqual(key, otherKey)) {
                return false;
            } else if (!Objects2.areEqual(value, that.getValue())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        Object key = this.key;
        // Key hash XOR value hash, with null counting as 0; for example, key hash 2 and
        // value hash 5 give 7.
        int keyHash = (key == null ? 0 : key.hashCode());
        Object value = this.value;
        // This is the Map.Entry hashCode rule, so an equal entry of another class that follows the
        // rule gets the same hash.
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        // A key a and value 1 print as MapEntry(key=a, value=1).
        return "MapEntry(key=" + this.key + ", value=" + this.value + ')';
    }
}
