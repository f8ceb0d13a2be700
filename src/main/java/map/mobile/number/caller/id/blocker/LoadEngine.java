/*
 * Resolves a resource load in three steps. It first looks for a resource still held in
 * activeResources, then one taken out of the memory cache, and otherwise joins or starts a
 * LoadJob. Loads for the same AdKey share one LoadJob through the jobs map, so a second caller
 * only adds its callback. The engine listens to both activeResources and the cache.
 * onResourceRemoved moves a resource out of the active set and into the cache when it is
 * cacheable, or to resourceRecycler otherwise. The engine lock is taken before each store's own
 * lock.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.util.Objects;

import java.util.HashMap;

public final class LoadEngine implements ResourceReleaseListener {
    /**
     * Log.isLoggable at level 2 (VERBOSE), read once when the class loads. When it is false, load
     * skips all timing work.
     */
    public static final boolean loggable = Log.isLoggable("Engine", 2);
    public final MemoryCache cache;
    /**
     * Maps each AdKey to a weak reference to an AdHolder that is in use. Entries whose referent
     * was collected are cleaned up on lookup.
     */
    public final ActiveResources activeResources;
    public final BillingHelper keyPool;
    public final DecodeHelperFactory helperFactory;
    public final JsonWriter resourceRecycler;
    /**
     * jobMap holds the LoadJob running for each AdKey. Entries are added in startNewJob and
     * removed in onEngineJobComplete.
     */
    public final ActivityHelper jobs;
    public final DecodeJobFactory decodeJobFactory;

    public LoadEngine(
        MemoryCache cache,
        ControllerCenter diskCacheProvider,
        GlideExecutor diskCacheExecutor,
        GlideExecutor sourceExecutor,
        GlideExecutor sourceUnlimitedExecutor,
        GlideExecutor animationExecutor) {
        this.cache = cache;
        RecyclerFactory diskDecodeSubscriber =
            new RecyclerFactory(diskCacheProvider);

        activeResources = new ActiveResources(2);
        // The listener is set while holding the engine lock and then the activeResources lock.
        // load takes the locks in the same order, so the write is visible under either lock.
        synchronized (this) {
            synchronized (activeResources) {
                activeResources.listener = this;
            }
        }

        keyPool = new BillingHelper(6);
        jobs = new ActivityHelper(16);

        decodeJobFactory =
            new DecodeJobFactory(
                diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, this, this);
        helperFactory = new DecodeHelperFactory(diskDecodeSubscriber);
        resourceRecycler = new JsonWriter();

        // Evictions from the memory cache go to this engine's resource recycler.
        cache.resourceRemovedListener = this;
    }

    public final Dispatcher2 load(
        GlideContext glideContext,
        Object model,
        HashableKey signature,
        int width,
        int height,
        Class resourceClass,
        Class transcodeClass,
        Priority priority,
        DataCachePolicy diskCacheStrategy,
        CachedHashCodeArrayMap transformations,
        boolean isTransformationRequired,
        boolean isScaleOnlyOrNoTransform,
        Options options,
        boolean isMemoryCacheable,
        boolean useUnlimitedSourceGeneratorPool,
        RequestCallback cb,
        TaskScheduler callbackExecutor) {
        // The start time is only measured when verbose logging is on. Otherwise it stays 0.
        long startTime;
        if (loggable) {
            int unit = ElapsedTimer.unit;
            startTime = SystemClock.elapsedRealtimeNanos();
        } else {
            startTime = 0L;
        }

        // The key combines model, signature, size, transformations, classes and options. The same
        // model at 100x100 and at 200x200 gives two keys and so two separate jobs.
        AdKey key =
            new AdKey(
                model, signature, width, height, transformations, resourceClass, transcodeClass, options);

        AdHolder active;

        // The lookup and the job start share one lock, so two threads loading the same key cannot
        // both start a job.
        synchronized (this) {
            active = loadFromActiveResources(key, isMemoryCacheable, startTime);

            if (active == null) {
                return startNewJob(
                    glideContext,
                    model,
                    signature,
                    width,
                    height,
                    resourceClass,
                    transcodeClass,
                    priority,
                    diskCacheStrategy,
                    transformations,
                    isTransformationRequired,
                    isScaleOnlyOrNoTransform,
                    options,
                    isMemoryCacheable,
                    useUnlimitedSourceGeneratorPool,
                    cb,
                    callbackExecutor,
                    key,
                    startTime);
            }
        }

        // A resource found in memory is delivered right away, outside the lock. Null is returned
        // because no job was involved.
        cb.onResourceReady(active, 5, false);

        return null;
    }

    public final AdHolder loadFromCache(AdKey key) {
        SizedCache store = this.cache;
        AdHolder cached;
        Object resource;
        synchronized (store) {
            // The entry is removed rather than read, and currentSize drops by its size, because
            // the resource moves into activeResources below.
            CacheEntry entry = (CacheEntry) store.entries.remove(key);
            cached = null;
            if (entry == null) {
                resource = null;
            } else {
                store.currentSize -= (long) entry.size;
                resource = entry.value;
            }
        }

        AdStatus result = (AdStatus) resource;
        if (result != null) {
            if (result instanceof AdHolder) {
                cached = (AdHolder) result;
            } else {
                // A cached value that is not already an AdHolder is wrapped in a new one bound to
                // this key and engine.
                cached = new AdHolder(result, true, true, key, this);
            }
        }
        if (cached != null) {
            // acquire runs for the requesting caller before the holder joins the active set.
            cached.acquire();
            activeResources.activate(key, cached);
        }
        return cached;
    }

    public static void release(AdStatus resource) {
        if (!(resource instanceof AdHolder)) {
            // Only AdHolder instances can be released. Any other AdStatus, including null, throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Cannot release anything but an EngineResource");
        }
        AdHolder adHolder = (AdHolder) resource;
        adHolder.release();
    }

    public final AdHolder loadFromActiveResources(AdKey key, boolean isMemoryCacheable, long startTime) {
        // A request that is not memory-cacheable skips both the active set and the cache, so load
        // always goes on to startNewJob.
        if (!isMemoryCacheable) {
            return null;
        }

        ActiveResources activeResources = this.activeResources;
        AdHolder active;
        synchronized (activeResources) {
            KeyedWeakRef reference = (KeyedWeakRef) activeResources.active.get(key);
            if (reference == null) {
                active = null;
            } else {
                active = (AdHolder) reference.get();
                // The weak reference was cleared by garbage collection, so its stale map entry is
                // removed and the lookup goes on to the cache.
                if (active == null) {
                    activeResources.cleanupReference(reference);
                }
            }
        }
        if (active != null) {
            // Runs outside the activeResources lock but still under the engine lock that load
            // holds.
            active.acquire();
        }

        if (active != null) {
            if (loggable) {
                int unit = ElapsedTimer.unit;
                SystemClock.elapsedRealtimeNanos();
                Objects.toString(key);
            }
            return active;
        }

        // The memory cache is checked only when nothing active matched.
        AdHolder cached = loadFromCache(key);
        if (cached != null) {
            if (loggable) {
                int unit = ElapsedTimer.unit;
                SystemClock.elapsedRealtimeNanos();
                Objects.toString(key);
            }
            return cached;
        }

        return null;
    }

    public final Dispatcher2 startNewJob(
        GlideContext glideContext,
        Object model,
        HashableKey signature,
        int width,
        int height,
        Class resourceClass,
        Class transcodeClass,
        Priority priority,
        DataCachePolicy diskCacheStrategy,
        CachedHashCodeArrayMap transformations,
        boolean isTransformationRequired,
        boolean isScaleOnlyOrNoTransform,
        Options options,
        boolean isMemoryCacheable,
        boolean useUnlimitedSourceGeneratorPool,
        RequestCallback cb,
        TaskScheduler callbackExecutor,
        AdKey key,
        long startTime) {
        LoadJob current = (LoadJob) ((HashMap) jobs.jobMap).get(key);
        // A job already running for this key just gains the new callback. No second decode is
        // started.
        if (current != null) {
            current.addCallback(cb, callbackExecutor);
            if (loggable) {
                int unit = ElapsedTimer.unit;
                SystemClock.elapsedRealtimeNanos();
                Objects.toString(key);
            }
            return new Dispatcher2(this, cb, current);
        }

        LoadJob engineJob = (LoadJob) decodeJobFactory.pool.acquire();
        // The key and flags are written under the job's own lock, because the job is shared with
        // its callbacks.
        synchronized (engineJob) {
            engineJob.key = key;
            engineJob.isMemoryCacheable = isMemoryCacheable;
            engineJob.useUnlimitedSourceGeneratorPool = useUnlimitedSourceGeneratorPool;
        }

        DecodeHelperFactory factory = this.helperFactory;
        DecodeJob decodeJob = (DecodeJob) factory.pool.acquire();
        // Post-increment gives each decode job the next number. The first gets 0 and the next gets
        // 1.
        int order = factory.creationCount++;
        LoadHelper params = decodeJob.helper;
        params.context = glideContext;
        params.model = model;
        params.signature = signature;
        params.width = width;
        params.height = height;
        params.cacheStrategy = diskCacheStrategy;
        params.resourceClass = resourceClass;
        params.diskCacheProvider = decodeJob.cacheProvider;
        params.transcodeClass = transcodeClass;
        params.priority = priority;
        params.options = options;
        params.transformations = transformations;
        params.isTransformationRequired = isTransformationRequired;
        params.isScaleOnlyOrNoTransform = isScaleOnlyOrNoTransform;
        decodeJob.context = glideContext;
        decodeJob.signature = signature;
        decodeJob.priority = priority;
        decodeJob.key = key;
        decodeJob.width = width;
        decodeJob.height = height;
        decodeJob.diskCacheStrategy = diskCacheStrategy;
        decodeJob.options = options;
        // The decode job reports to the engine job, and the engine job fans results out to every
        // callback added to it.
        decodeJob.callback = engineJob;
        decodeJob.order = order;
        decodeJob.runState = 1;
        decodeJob.model = model;

        ((HashMap) jobs.jobMap).put(key, engineJob);

        // The callback is added before start, so completion cannot happen before anyone is
        // listening.
        engineJob.addCallback(cb, callbackExecutor);
        engineJob.start(decodeJob);

        if (loggable) {
            int unit = ElapsedTimer.unit;
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(key);
        }
        return new Dispatcher2(this, cb, engineJob);
    }

    public final synchronized void onEngineJobComplete(LoadJob engineJob, AdKey key, AdHolder resource) {
        if (resource != null) {
            // Only cacheable resources enter the active set. Others are not tracked there.
            if (resource.isCacheable) {
                activeResources.activate(key, resource);
            }
        }
        HashMap jobMap = (HashMap) jobs.jobMap;
        // The map entry is removed only if it still points to this job. A different job stored
        // under the same key is left in place.
        if (engineJob.equals(jobMap.get(key))) {
            jobMap.remove(key);
        }
    }

    public final void onResourceRemoved(AdKey cacheKey, AdHolder resource) {
        ActiveResources activeResources = this.activeResources;
        synchronized (activeResources) {
            // The weak reference's entry is removed, its state is set to null and it is cleared,
            // so the removed resource can no longer be found through it.
            KeyedWeakRef reference =
                (KeyedWeakRef) activeResources.active.remove(cacheKey);
            if (reference != null) {
                reference.state = null;
                reference.clear();
            }
        }
        if (resource.isCacheable) {
            cache.put(cacheKey, resource);
        } else {
            this.resourceRecycler.release(resource, false);
        }
    }

}
