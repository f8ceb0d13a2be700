package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.util.LruCache;

/**
 * Size-bounded LRU cache that hands every evicted entry to recycle.
 */
public class ObjectPool extends LruCache {
    public ObjectPool(long size) {
        super(size);
    }

    @Override
    protected void onItemEvicted(Object key, Object value) {
        recycle(key, value);
    }

    /** Called with each entry the cache drops; subclasses return the pieces to their pools. */
    public void recycle(Object key, Object value) {
    }
}
