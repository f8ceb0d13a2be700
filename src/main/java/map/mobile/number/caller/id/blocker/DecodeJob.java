/*
 * Decodes one image load. run starts in the data disk cache (stage 1), moves to source (stage 2),
 * and ends at stage 3, either with a decoded and transformed resource for the LoadJob callback or
 * with a failure listing every collected error. runState tells each run where to resume. Work that
 * must change thread goes back through callback.reschedule.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One load's worker (Glide's DecodeJob): tries the data disk cache, else fetches from source (which
 * may write the data cache first), then decodes, transforms and hands the result to its LoadJob.
 */
public final class DecodeJob implements Runnable, Comparable, GeneratorCallback, FactoryPools.Poolable {
    /**
     * Stages run in this order, and runGenerators moves through them with stage++, so the values
     * must stay consecutive.
     */
    private static final int DATA_CACHE = 1;
    private static final int SOURCE = 2;
    private static final int FINISHED = 3;
    public final LoadHelper helper = new LoadHelper();
    public final DiskCacheProvider cacheProvider;
    private final StateVerifier verifier = StateVerifier.newInstance();
    /**
     * Each failed fetch or decode adds its error here, and notifyFailed reports all of them
     * together.
     */
    private final List<Throwable> errors = new ArrayList<>();
    public GlideContext context;
    public HashableKey signature;
    public Priority priority;
    public AdKey key;
    public int width;
    public int height;
    public DataCachePolicy diskCacheStrategy;
    public Options options;
    public LoadJob callback;
    /**
     * Tie-breaker in compareTo when two jobs have the same priority.
     */
    public int order;
    /** Why run is called: 1 first run, 2 go on with the generators, 3 decode data fetched on another thread. */
    public int runState;
    public Object model;
    private int stage;
    private FetchGenerator generator;
    /**
     * Fetch callbacks compare their thread with this one to decide whether they may decode right
     * away.
     */
    private Thread currentThread;
    private Object currentData;
    private TaskHandle currentFetcher;
    private int currentDataSource;

    public DecodeJob(DiskCacheProvider cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public StateVerifier getVerifier() {
        return this.verifier;
    }

    /** Higher priority first, then the order jobs were made in (the executors queue by priority). */
    @Override
    public int compareTo(Object other) {
        DecodeJob job = (DecodeJob) other;
        // Priority ordinals sort ascending, so the enum constant declared earlier runs first.
        int diff = this.priority.ordinal() - job.priority.ordinal();
        return diff != 0 ? diff : this.order - job.order;
    }

    @Override
    public void run() {
        // Set on every run, so a rescheduled job checks against the executor thread it is now on.
        this.currentThread = Thread.currentThread();
        try {
            // The first run always starts at the data cache, with one source key per LoadData.
            if (this.runState == 1) {
                this.stage = DATA_CACHE;
                this.generator = new CacheGenerator(sourceKeys(), this.helper, this);
                runGenerators();
            } else if (this.runState == 2) {
                runGenerators();
            } else {
                decodeFromRetrievedData();
            }
        } catch (RuntimeException e) {
            // A failure after the job has finished was already reported, so it is not sent to
            // onLoadFailed again. The exception is rethrown either way.
            if (this.stage != FINISHED) {
                this.errors.add(e);
                notifyFailed();
            }
            throw e;
        }
    }

    private List sourceKeys() {
        List keys = new ArrayList();
        for (Object data : this.helper.getLoadData()) {
            keys.add(((LoadData) data).sourceKey);
        }
        return keys;
    }

    /** Starts the current generator's next fetch; when it has none, moves from the data cache to source, then gives up. */
    private void runGenerators() {
        boolean started = false;
        // Trace: the cache generator has nothing, so stage becomes 2 and the job is rescheduled.
        // On the next run the source generator has nothing either, so stage becomes 3, the
        // generator is null and the loop ends with the job failed.
        while (this.generator != null && !(started = this.generator.startNext())) {
            this.stage++;
            if (this.stage == SOURCE) {
                this.generator = new SourceGenerator(this.helper, this);
                // Return here so the source generator starts on the next run (runState 2), not on
                // this thread.
                reschedule();
                return;
            }
            this.generator = null;
        }
        if (this.stage == FINISHED && !started) {
            notifyFailed();
        }
    }

    @Override
    public void reschedule() {
        this.runState = 2;
        this.callback.reschedule(this);
    }

    @Override
    public void onDataFetcherReady(HashableKey sourceKey, Object data, TaskHandle fetcher, int dataSource, HashableKey attemptedKey) {
        this.currentData = data;
        this.currentFetcher = fetcher;
        this.currentDataSource = dataSource;
        // Data that arrived on another thread is decoded only after the job runs again with
        // runState 3.
        if (Thread.currentThread() != this.currentThread) {
            this.runState = 3;
            this.callback.reschedule(this);
        } else {
            decodeFromRetrievedData();
        }
    }

    @Override
    public void onDataFetcherFailed(HashableKey sourceKey, Exception e, TaskHandle fetcher, int dataSource) {
        // Releases the failed fetcher (a DataHandler closes its stream) before the next generator
        // is tried.
        fetcher.execute();
        this.errors.add(new GlideException("Fetching data failed for " + sourceKey, e));
        if (Thread.currentThread() != this.currentThread) {
            reschedule();
        } else {
            runGenerators();
        }
    }

    private void decodeFromRetrievedData() {
        AdStatus resource = null;
        try {
            resource = decodeFromData();
        } catch (GlideException e) {
            this.errors.add(e);
        }
        // A null result, from no data or from a decode error, lets the remaining generators try
        // before the job gives up.
        if (resource != null) {
            this.stage = FINISHED;
            this.callback.onResourceReady(resource, this.currentDataSource);
        } else {
            runGenerators();
        }
    }

    /** Decodes the fetched data through the registered load path, then cleans up the fetcher. */
    private AdStatus decodeFromData() throws GlideException {
        try {
            // Even when this returns null, the outer finally still releases the fetcher.
            if (this.currentData == null) {
                return null;
            }
            LoadPath path = (LoadPath) this.helper.getLoadPath(this.currentData.getClass());
            StreamSource rewinder = this.context.registry.getRewriter(this.currentData);
            try {
                AdStatus decoded = path.load(rewinder, this.options, this.width, this.height);
                return decoded != null ? transform(decoded) : null;
            } finally {
                // The rewinder is closed whether load succeeds or throws.
                rewinder.close();
            }
        } finally {
            this.currentFetcher.execute();
        }
    }

    /** Applies the load's transformation for the decoded class; a changed result replaces (and recycles) the decoded one. */
    private AdStatus transform(AdStatus decoded) {
        Class resourceClass = decoded.get().getClass();
        Map transformations = this.helper.transformations;
        // An exact class match wins. Otherwise the first key assignable from the class, in map
        // iteration order, is used.
        Transformation transformation = (Transformation) transformations.get(resourceClass);
        for (Object entry : transformations.entrySet()) {
            if (transformation == null && ((Class) ((Map.Entry) entry).getKey()).isAssignableFrom(resourceClass)) {
                transformation = (Transformation) ((Map.Entry) entry).getValue();
            }
        }
        if (transformation == null) {
            // Only an empty map with a required transformation is an error. A non-empty map with
            // no matching entry keeps the resource untransformed.
            if (transformations.isEmpty() && this.helper.isTransformationRequired) {
                throw new IllegalArgumentException("Missing transformation for " + resourceClass
                        + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
            }
            return decoded;
        }
        Resource result = transformation.transform(this.context, new ResourceBridge(decoded, null), this.width, this.height);
        // The transformation returned the same wrapper, so the decoded resource is kept and not
        // recycled.
        if (result instanceof ResourceBridge && ((ResourceBridge) result).app == decoded) {
            return decoded;
        }
        decoded.recycle();
        return new ResourceBridge(null, result);
    }

    private void notifyFailed() {
        this.stage = FINISHED;
        // The errors are copied, so the reported list does not change if more errors are added
        // later.
        this.callback.onLoadFailed(new GlideException("Failed to load resource", new ArrayList<>(this.errors)));
    }
}
