package map.mobile.number.caller.id.blocker;

/**
 * Edit in progress on a DiskCacheEntry: which of its values have been written so far.
 */
public final class CacheEditor {
    public final DiskCacheEntry entry;
    public final boolean[] written;

    public CacheEditor(DiskCacheEntry entry) {
        this.entry = entry;
        this.written = entry.readable ? null : new boolean[entry.cache.valueCount];
    }
}
