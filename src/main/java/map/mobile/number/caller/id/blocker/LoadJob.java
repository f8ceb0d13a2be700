package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import java.util.concurrent.atomic.AtomicInteger;

/** One running engine load (Glide's EngineJob): the callbacks waiting on it and the outcome they are handed. */
public final class LoadJob implements FactoryPools.Poolable {
    public final CallbackList callbacks = new CallbackList();
    /** Deliveries posted and not yet run; when the last one ends the job lets go of its resource. */
    public final AtomicInteger pendingCallbacks = new AtomicInteger();
    public AdHolder resource;
    public int dataSource;
    public boolean loadedFromAlternateCacheKey;
    public GlideException exception;
    /** Set by the engine each time it takes this job from its pool. */
    public AdKey key;
    public boolean isMemoryCacheable;
    public boolean useUnlimitedSourceGeneratorPool;
    public LoadEngine engine;
    public ResourceReleaseListener resourceListener;
    public GlideExecutor diskCacheExecutor;
    public GlideExecutor sourceExecutor;
    public GlideExecutor sourceUnlimitedExecutor;
    private final StateVerifier verifier = StateVerifier.newInstance();

    @Override
    public StateVerifier getVerifier() {
        return this.verifier;
    }

    /** Registers cb; a job that already has its outcome delivers it to cb at once. */
    public final synchronized void addCallback(RequestCallback cb, Executor executor) {
        this.callbacks.entries.add(new CallbackEntry(cb, executor));
        if (this.resource != null || this.exception != null) {
            incrementPendingCallbacks(1);
            executor.execute(new ReleaseRunnable(this, cb, this.resource != null ? 1 : 0));
        }
    }

    /** Runs the decode job, first on the disk cache executor, where it reads the data cache. */
    public final void start(DecodeJob job) {
        this.diskCacheExecutor.execute(job);
    }

    /** Runs the decode job again on a source executor. */
    public final void reschedule(DecodeJob job) {
        (this.useUnlimitedSourceGeneratorPool ? this.sourceUnlimitedExecutor : this.sourceExecutor).execute(job);
    }

    public final void onResourceReady(AdStatus decoded, int dataSource) {
        AdHolder holder = new AdHolder(decoded, this.isMemoryCacheable, true, this.key, this.resourceListener);
        ArrayList entries;
        synchronized (this) {
            this.resource = holder;
            this.dataSource = dataSource;
            entries = new ArrayList(this.callbacks.entries);
            incrementPendingCallbacks(entries.size() + 1);
        }
        this.engine.onEngineJobComplete(this, this.key, holder);
        deliver(entries, 1);
    }

    public final void onLoadFailed(GlideException e) {
        ArrayList entries;
        synchronized (this) {
            this.exception = e;
            entries = new ArrayList(this.callbacks.entries);
            incrementPendingCallbacks(entries.size() + 1);
        }
        this.engine.onEngineJobComplete(this, this.key, null);
        deliver(entries, 0);
    }

    /** Posts each callback its outcome (mode 1 resource, 0 failure), then lets go of the job's own hold. */
    private void deliver(ArrayList entries, int mode) {
        for (Object item : entries) {
            CallbackEntry entry = (CallbackEntry) item;
            entry.executor.execute(new ReleaseRunnable(this, entry.callback, mode));
        }
        decrementPendingCallbacks();
    }

    /** The resource is held once while any delivery is pending. */
    private synchronized void incrementPendingCallbacks(int count) {
        if (this.pendingCallbacks.getAndAdd(count) == 0 && this.resource != null) {
            this.resource.acquire();
        }
    }

    public final synchronized void removeCallback(RequestCallback callback) {
        this.callbacks.entries.remove(new CallbackEntry(callback, DensityUtils.DIRECT_EXECUTOR));
    }

    public final void decrementPendingCallbacks() {
        AdHolder toRelease = null;
        synchronized (this) {
            if (this.pendingCallbacks.decrementAndGet() == 0) {
                toRelease = this.resource;
                this.resource = null;
                this.exception = null;
            }
        }
        if (toRelease != null) {
            toRelease.release();
        }
    }
}
