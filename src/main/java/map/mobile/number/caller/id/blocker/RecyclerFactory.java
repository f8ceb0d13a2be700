/*
 * Hands out one disk cache, created on the first getDiskCache call with double-checked locking
 * over a volatile field. The cache itself, LruFiles, opens Glide's DiskLruCache only on its first
 * get or put, and names each entry by the hex SHA-256 of its key. get returns the stored file, or
 * null when the key is absent or reading fails. put leaves an existing entry untouched and commits
 * a new entry only when the writer reports success.
 */
package map.mobile.number.caller.id.blocker;

import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Opens the disk cache on first use (Glide's LazyDiskCacheProvider), in the directory its factory holds as target. */
public final class RecyclerFactory implements DiskCacheProvider {
    /**
     * Size cap handed to DiskLruCache.open: 250 × 1024 × 1024 = 262,144,000 bytes.
     */
    public static final long MAX_SIZE = 250L * 1024 * 1024;
    public final ControllerCenter factory;
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built cache, not a
     * half-constructed one.
     */
    private volatile DiskCache diskCache;

    public RecyclerFactory(ControllerCenter factory) {
        this.factory = factory;
    }

    @Override
    public DiskCache getDiskCache() {
        if (this.diskCache == null) {
            synchronized (this) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one LruFiles.
                if (this.diskCache == null) {
                    // factory.target must hold a File; anything else fails here with a
                    // ClassCastException.
                    this.diskCache = new LruFiles((File) this.factory.target);
                }
            }
        }
        return this.diskCache;
    }

    /** A DiskCache over Glide's DiskLruCache, one file per key named by the key's SHA-256. */
    static final class LruFiles extends DiskCache {
        private DiskLruCache cache;

        LruFiles(File directory) {
            super(directory, 1);
        }

        private synchronized DiskLruCache cache() throws IOException {
            if (this.cache == null) {
                // App version 1 and one value per entry, which is why get and put only ever use
                // getFile(0).
                this.cache = DiskLruCache.open(this.directory, 1, 1, MAX_SIZE);
            }
            return this.cache;
        }

        private static String name(CacheKey key) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                key.updateDigest(digest);
                return Util.sha256BytesToHex(digest.digest());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public File get(CacheKey key) {
            try {
                DiskLruCache.Value value = cache().get(name(key));
                return value != null ? value.getFile(0) : null;
            } catch (IOException e) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e);
                return null;
            }
        }

        @Override
        public void put(CacheKey key, Object writer) {
            String name = name(key);
            try {
                if (cache().get(name) != null) {
                    return;
                }
                // edit returns null while another editor is open on the same name, so a second
                // concurrent put for one key fails loudly.
                DiskLruCache.Editor editor = cache().edit(name);
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: " + name);
                }
                try {
                    if (((CacheWriter) writer).write(editor.getFile(0))) {
                        editor.commit();
                    }
                } finally {
                    // Discards the half-written file when write returned false or threw; after a
                    // commit it does nothing.
                    editor.abortUnlessCommitted();
                }
            } catch (IOException e) {
                Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e);
            }
        }
    }
}
