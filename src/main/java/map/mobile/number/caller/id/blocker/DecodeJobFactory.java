/*
 * Builds pooled LoadJobs, each wired to the disk-cache executor, both source executors, the engine
 * and the release listener.
 */
package map.mobile.number.caller.id.blocker;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.pool.FactoryPools;

/** The engine's pool of load jobs (Glide's EngineJobFactory): each job is wired to the executors and the engine. */
public final class DecodeJobFactory {
    public final Pools.Pool pool;

    public DecodeJobFactory(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor,
            GlideExecutor animationExecutor, LoadEngine engine, ResourceReleaseListener resourceListener) {
        // FactoryPools keeps released jobs for reuse. The lambda makes a new job only when the
        // pool is empty, so every job carries the same wiring.
        this.pool = FactoryPools.threadSafe(150, () -> {
            LoadJob job = new LoadJob();
            job.diskCacheExecutor = diskCacheExecutor;
            job.sourceExecutor = sourceExecutor;
            job.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
            job.engine = engine;
            job.resourceListener = resourceListener;
            return job;
        });
    }
}
