/*
 * Per-key record in a DiskCache, holding one length, one clean file and one temporary dirty file
 * for each of the cache's valueCount values, plus a readable flag and the current editor.
 */
package map.mobile.number.caller.id.blocker;

import java.io.File;

public final class DiskCacheEntry {
    public boolean readable;
    public CacheEditor currentEditor;
    public final DiskCache cache;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;


    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        // Files are named key, dot, index, with ".tmp" added for the dirty copy, so key "a" with
        // two values gives a.0, a.0.tmp, a.1 and a.1.tmp. setLength(truncateTo) resets the builder
        // to "a." before each index.
        StringBuilder builder = new StringBuilder(key).append('.');
        int truncateTo = builder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            builder.append(i);
            this.cleanFiles[i] = new File(cache.directory, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, builder.toString());
            builder.setLength(truncateTo);
        }
    }

    public final String getLengthsString() {
        StringBuilder result = new StringBuilder();
        // A space goes before each length, so lengths {3, 10} give " 3 10" and zero values give
        // "".
        for (long size : this.lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
