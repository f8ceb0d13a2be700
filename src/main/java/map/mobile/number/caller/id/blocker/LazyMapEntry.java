/*
 * Wraps a map entry whose value is a protobuf LazyField, so callers see the parsed message instead
 * of the field. The public constructor ignores its HashableKey argument.
 */
package map.mobile.number.caller.id.blocker;

import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;

import java.util.Map;

public final class LazyMapEntry implements Map.Entry {
    private Map.Entry<Object, LazyField> entry;

    public LazyMapEntry(Map.Entry entry, HashableKey hashableKey) {
        this(entry);
    }

    public LazyField getField() {
        return this.entry.getValue();
    }

    @Override
    public Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public Object getValue() {
        // A null field yields null; otherwise the field produces the message value.
        LazyField value = this.entry.getValue();
        if (value == null) {
            return null;
        }
        return value.getValue();
    }

    @Override
    public Object setValue(Object obj) {
        // Only MessageLite values are accepted; any other type throws instead of being stored.
        if (obj instanceof MessageLite) {
            return this.entry.getValue().setValue((MessageLite) obj);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }

    private LazyMapEntry(Map.Entry<Object, LazyField> entry) {
        this.entry = entry;
    }
}
