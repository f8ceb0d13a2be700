package map.mobile.number.caller.id.blocker;

/** The engine's memory cache of released resources (Glide's LruResourceCache), bounded by their byte size. */
public final class MemoryCache extends SizedCache {
    /** The engine whose recycler frees what this cache evicts. */
    public LoadEngine resourceRemovedListener;

    public MemoryCache(long maxSize) {
        super(maxSize);
    }

    @Override
    protected int getSize(Object item) {
        return ((AdStatus) item).getSize();
    }

    @Override
    protected void onItemEvicted(Object key, Object item) {
        if (this.resourceRemovedListener != null) {
            this.resourceRemovedListener.resourceRecycler.release((AdStatus) item, true);
        }
    }
}
