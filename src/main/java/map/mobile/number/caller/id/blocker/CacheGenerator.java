/*
 * Walks the source keys in order and, for each one whose key plus signature finds a file in the
 * disk cache, tries that file's model loaders in turn until one gives load data whose fetcher type
 * has a load path; that fetcher is enqueued with this object as its callback. The key index,
 * loader list and loader index stay between calls, so a later startNext resumes with the next
 * loader or key. Fetch results go on to the fetch callback tagged with DATA_DISK_CACHE and the
 * current source key.
 */
package map.mobile.number.caller.id.blocker;

import java.io.File;
import java.util.List;

/**
 * Loads source data back from the disk cache: for each source key it looks up the cached file and
 * starts the first model loader for that file that has a load path.
 */
public final class CacheGenerator implements FetchGenerator, Callback4 {
    // DataSource of data read from the disk cache of source data
    public static final int DATA_DISK_CACHE = 3;
    public final List cacheKeys;
    public final LoadHelper helper;
    public final FetchCallback cb;
    /**
     * Starts at -1 so the first pass of the outer loop moves to key 0.
     */
    public int sourceIdIndex = -1;
    public HashableKey sourceKey;
    public List modelLoaders;
    public int modelLoaderIndex;
    public volatile LoadData loadData;
    public File cacheFile;

    public CacheGenerator(List cacheKeys, LoadHelper helper, FetchCallback cb) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.cb = cb;
    }

    @Override
    public final boolean startNext() {
        // Advances while there is no loader list or the current one is used up; a key with no
        // cached file leaves the old exhausted list in place, so the loop keeps moving on.
        while (this.modelLoaders == null || this.modelLoaderIndex >= this.modelLoaders.size()) {
            this.sourceIdIndex++;
            // Every key tried, so nothing is left to start.
            if (this.sourceIdIndex >= this.cacheKeys.size()) {
                return false;
            }
            HashableKey sourceId = (HashableKey) this.cacheKeys.get(this.sourceIdIndex);
            this.cacheFile = this.helper.diskCacheProvider.getDiskCache().get(new CacheKey(sourceId, this.helper.signature));
            if (this.cacheFile != null) {
                this.sourceKey = sourceId;
                this.modelLoaders = this.helper.getModelLoaders(this.cacheFile);
                this.modelLoaderIndex = 0;
            }
        }
        this.loadData = null;
        boolean started = false;
        while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
            // The index moves past this loader before the check, so a rejected loader is never
            // tried again.
            Decoder loader = (Decoder) this.modelLoaders.get(this.modelLoaderIndex++);
            this.loadData = loader.decode(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
            // Accepted only when the loader returns data and the helper can decode its fetcher's
            // target type; running out of loaders leaves started false.
            if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getTargetType()) != null) {
                started = true;
                this.loadData.fetcher.enqueue(this.helper.priority, this);
            }
        }
        return started;
    }

    @Override
    public final void cancel() {
        // Read once into a local because loadData is volatile and startNext may replace it
        // meanwhile.
        LoadData current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public final void onSuccess(Object data) {
        this.cb.onDataFetcherReady(this.sourceKey, data, this.loadData.fetcher, DATA_DISK_CACHE, this.sourceKey);
    }

    @Override
    public final void onFailure(Exception error) {
        this.cb.onDataFetcherFailed(this.sourceKey, error, this.loadData.fetcher, DATA_DISK_CACHE);
    }
}
