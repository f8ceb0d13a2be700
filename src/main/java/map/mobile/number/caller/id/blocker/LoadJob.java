package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.engine.GlideException;

import java.util.concurrent.atomic.AtomicInteger;

/** One running engine load (Glide's EngineJob): the callbacks waiting on it and the outcome they are handed. */
public final class LoadJob {
    public final CallbackList callbacks = new CallbackList();
    /** Deliveries posted and not yet run; when the last one ends the job lets go of its resource. */
    public final AtomicInteger pendingCallbacks = new AtomicInteger();
    public AdHolder resource;
    public int dataSource;
    public boolean loadedFromAlternateCacheKey;
    public GlideException exception;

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
