package map.mobile.number.caller.id.blocker;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

/** The engine's pool of decode jobs (Glide's DecodeJobFactory), all sharing one disk cache provider; creationCount orders them. */
public final class DecodeHelperFactory {
    public final Pools.Pool pool;
    public int creationCount;

    public DecodeHelperFactory(DiskCacheProvider diskCacheProvider) {
        this.pool = FactoryPools.threadSafe(150, () -> new DecodeJob(diskCacheProvider));
    }
}
