package map.mobile.number.caller.id.blocker;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A pooled write lock of one disk-cache key, with the count of threads waiting on or holding it.
 */
public final class PooledItem {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
