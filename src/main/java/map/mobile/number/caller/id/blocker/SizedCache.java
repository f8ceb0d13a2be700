package map.mobile.number.caller.id.blocker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A size-bounded LRU map (Glide's LruCache): entries in access order, the least recently used evicted while currentSize exceeds maxSize. */
public abstract class SizedCache {
    public final LinkedHashMap entries = new LinkedHashMap(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    protected SizedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    protected abstract int getSize(Object item);

    protected abstract void onItemEvicted(Object key, Object item);

    /** Stores item under key and returns the value it replaced; an item as large as the whole cache is evicted at once. */
    public synchronized Object put(Object key, Object item) {
        int size = getSize(item);
        if (size >= this.maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        this.currentSize += size;
        CacheEntry old = (CacheEntry) this.entries.put(key, new CacheEntry(item, size));
        if (old != null) {
            this.currentSize -= old.size;
            if (!old.value.equals(item)) {
                onItemEvicted(key, old.value);
            }
        }
        trimToSize(this.maxSize);
        return old != null ? old.value : null;
    }

    protected synchronized void trimToSize(long size) {
        while (this.currentSize > size) {
            Iterator iterator = this.entries.entrySet().iterator();
            Map.Entry last = (Map.Entry) iterator.next();
            CacheEntry entry = (CacheEntry) last.getValue();
            this.currentSize -= entry.size;
            iterator.remove();
            onItemEvicted(last.getKey(), entry.value);
        }
    }
}
