package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.pool.StateVerifier;

/** An image request as a load job reports to it (Glide's SingleRequest): its lock, and the load's outcome. */
public abstract class RequestCallback {
    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public final Object requestLock;

    protected RequestCallback(Object requestLock) {
        this.requestLock = requestLock;
    }

    /** The load failed; logLevel is the highest log level the failure is logged at. */
    public abstract void onLoadFailed(GlideException exception, int logLevel);

    /** The resource is ready; dataSource tells where it came from. */
    public abstract void onResourceReady(AdHolder resource, int dataSource, boolean loadedFromAlternateCacheKey);
}
