/*
 * Drives loading from source data by walking the helper's load-data entries in order and starting
 * the first whose data can be disk-cached or whose target type has a load path. Data placed in
 * dataToCache is written to the disk cache on the next startNext; if the entry reads back, a
 * CacheGenerator takes over and serves it from cache, otherwise the data goes straight to the
 * callback. Ready and failed events are forwarded to the outer GeneratorCallback with the current
 * fetcher's priority as data source, so currentLoadData must be set when they arrive.
 */
package map.mobile.number.caller.id.blocker;

import android.os.SystemClock;
import android.util.Log;

import java.util.Objects;

import java.io.IOException;
import java.util.Collections;

public final class SourceGenerator implements FetchGenerator, FetchCallback {
    public volatile LoadData currentLoadData;
    public volatile CacheGenerator currentGenerator;
    public final GeneratorCallback callback;
    public volatile Object dataToCache;
    public final LoadHelper helper;
    public volatile int sourceIndex;
    public volatile CacheKey cacheKey;

    public SourceGenerator(LoadHelper decodeHelper, GeneratorCallback cb) {
        this.helper = decodeHelper;
        this.callback = cb;
    }

    @Override
    public final void onDataFetcherFailed(HashableKey sourceKey, Exception e, TaskHandle fetcher, int dataSource) {
        // The incoming dataSource is replaced by the current fetcher's priority, which needs
        // currentLoadData to be non-null here.
        this.callback.onDataFetcherFailed(sourceKey, e, fetcher, this.currentLoadData.fetcher.getPriority());
    }

    @Override
    public final boolean startNext() {
        // Pending data is taken and cleared before caching, so it is written at most once even if
        // caching throws.
        if (this.dataToCache != null) {
            Object data = this.dataToCache;
            this.dataToCache = null;
            try {
                // False means the data could not be read back and went straight to the callback,
                // so the load counts as running.
                if (!cacheData(data)) {
                    return true;
                }
            } catch (IOException ignored) {
                // Caching failed; go on with the source loaders below.
            }
        }
        // An existing cache generator gets the first chance; only when it has nothing more to
        // start does the source search go on.
        if (this.currentGenerator != null && this.currentGenerator.startNext()) {
            return true;
        }
        this.currentGenerator = null;
        this.currentLoadData = null;
        boolean started = false;
        // sourceIndex persists across calls, so each load-data entry is tried at most once; false
        // means every entry is used up or none qualified.
        while (!started && sourceIndex < this.helper.getLoadData().size()) {
            this.currentLoadData = (LoadData) this.helper.getLoadData().get(sourceIndex++);
            if (this.currentLoadData != null && (this.helper.cacheStrategy.isDataCacheable(this.currentLoadData.fetcher.getPriority()) || this.helper.getLoadPath(this.currentLoadData.fetcher.getTargetType()) != null)) {
                started = true;
                LoadData toStart = this.currentLoadData;
                toStart.fetcher.enqueue(this.helper.priority, new MultiRoleHelper(12, this, toStart, false));
            }
        }
        return started;
    }

    @Override
    public final void onDataFetcherReady(HashableKey sourceKey, Object data, TaskHandle fetcher, int dataSource, HashableKey attemptedKey) {
        // sourceKey is sent as both source and attempted key; the attemptedKey argument is not
        // passed on.
        this.callback.onDataFetcherReady(sourceKey, data, fetcher, this.currentLoadData.fetcher.getPriority(), sourceKey);
    }

    @Override
    public final void cancel() {
        // Read once into a local, since startNext may null the volatile field between the check
        // and the cancel.
        LoadData loadData = this.currentLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    public final boolean cacheData(Object obj) throws IOException {
        int ignored = Constants2.ZERO;
        SystemClock.elapsedRealtimeNanos();
        boolean isLoadingFromSourceData = false;
        try {
            // The rewriter turns the fetched object into a stream source; read gives the data that
            // the source encoder writes.
            StreamSource streamSource = this.helper.context.registry.getRewriter(obj);
            Object data = streamSource.read();
            ProviderBase encoder = this.helper.getSourceEncoder(data);
            CacheWriter writer = new CacheWriter(encoder, data, this.helper.options, 3);
            // The key joins the source key with the helper signature, so one source under another
            // signature is cached apart.
            CacheKey newCacheKey = new CacheKey(this.currentLoadData.sourceKey, this.helper.signature);
            DiskCache diskCache = this.helper.diskCacheProvider.getDiskCache();
            diskCache.put(newCacheKey, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                newCacheKey.toString();
                obj.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            // A miss right after put means the write did not stick, so the freshly read data goes
            // to the callback directly instead.
            if (diskCache.get(newCacheKey) == null) {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(this.cacheKey);
                    obj.toString();
                }
                // The callback takes over the fetcher, so it is not cleaned up here.
                isLoadingFromSourceData = true;
                this.callback.onDataFetcherReady(this.currentLoadData.sourceKey, streamSource.read(), this.currentLoadData.fetcher, this.currentLoadData.fetcher.getPriority(), this.currentLoadData.sourceKey);
                return false;
            }
            // On success the key is kept and the new CacheGenerator reads the entry back for this
            // single source key.
            this.cacheKey = newCacheKey;
            this.currentGenerator = new CacheGenerator(Collections.singletonList(this.currentLoadData.sourceKey), this.helper, this);
        } catch (Throwable error) {
            // On any throw the fetcher's execute still runs unless the callback has already taken
            // the fetcher; the error is then rethrown.
            if (!isLoadingFromSourceData) {
                this.currentLoadData.fetcher.execute();
            }
            throw error;
        }
        // After a good write the fetcher's execute runs, and true tells startNext to continue with
        // the cache generator.
        this.currentLoadData.fetcher.execute();
        return true;
    }
}
