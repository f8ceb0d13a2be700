/*
 * Holds one shared, synchronized object pool that keeps up to 10 released instances.
 */
package map.mobile.number.caller.id.blocker;

import androidx.core.util.Pools;

public final class PoolHolder {
    public static final Pools.SynchronizedPool POOL = new Pools.SynchronizedPool(10);
}
