/*
 * Process-wide LruCache singleton capped at size 20, which means 20 entries while sizeOf keeps its
 * default of 1.
 */
package map.mobile.number.caller.id.blocker;

import androidx.collection.LruCache;

public final class LruCacheHolder {
  public static final LruCacheHolder INSTANCE = new LruCacheHolder();
  public final LruCache cache;

  public LruCacheHolder() {
    this.cache = new LruCache(20);
  }
}
