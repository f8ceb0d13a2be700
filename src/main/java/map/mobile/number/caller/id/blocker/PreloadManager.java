/*
 * Holds pending preload entries in a static map keyed by each source's key. removePreload is
 * synchronized on the class, takes the entry out, flags it cancelled for any holder and logs the
 * source's cache size.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PreloadManager {
    
    public static final ConcurrentHashMap preloadCache = new ConcurrentHashMap();
    
    public static synchronized void removePreload(DataSource2 source) {
        PreloadEntry entry = (PreloadEntry) preloadCache.remove(source.getKey());
        // No entry for the key leaves the map untouched; the log line is still written.
        if (entry != null) {
            entry.cancelled = true;
        }
        String cacheSize = source.getCacheSize();
        String key = source.getKey();
        
        DensityUtils.log("VideoFileManager", "removePreload:  cache size = ", cacheSize, key);
    }
}
