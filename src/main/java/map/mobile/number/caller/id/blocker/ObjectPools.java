package map.mobile.number.caller.id.blocker;

import androidx.core.util.Pools;

/** Thread-safe object pools that fall back to a factory when empty. */
public final class ObjectPools {
    private ObjectPools() {
    }

    /** A pool keeping up to size released objects; acquire makes a new one with factory when none is kept. */
    public static Pools.Pool create(int size, ProducerContract factory) {
        return new Pools.SynchronizedPool<Object>(size) {
            @Override
            public Object acquire() {
                Object pooled = super.acquire();
                return pooled != null ? pooled : factory.createSha256Hasher();
            }
        };
    }
}
