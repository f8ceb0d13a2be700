package map.mobile.number.caller.id.blocker;

import java.io.File;

/**
 * Disk cache of files under one directory, each key holding valueCount values: put writes a key
 * through its writer, get returns the file stored for a key or null.
 */
public abstract class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public abstract File get(CacheKey key);

    public abstract void put(CacheKey key, Object writer);
}
