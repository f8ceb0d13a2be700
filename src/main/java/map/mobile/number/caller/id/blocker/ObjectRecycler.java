/*
 * An ObjectPool whose recycle puts a PoolItem back on the shared PoolItem.pool deque while locking
 * that deque. The second argument is ignored. A null item fails at getClass with
 * NullPointerException.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayDeque;

public final class ObjectRecycler extends ObjectPool {
    @Override
    public final void recycle(Object obj, Object obj2) {
        PoolItem poolItem = (PoolItem) obj;
        poolItem.getClass();
        ArrayDeque<PoolItem> arrayDeque = PoolItem.pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(poolItem);
        }
    }

    public ObjectRecycler(long j) {
        super(j);
    }
}
