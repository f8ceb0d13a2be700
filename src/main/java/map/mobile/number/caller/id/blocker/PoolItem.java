package map.mobile.number.caller.id.blocker;

import java.util.ArrayDeque;

/**
 * Cache key of a model at a size; released keys wait in the shared pool for reuse.
 */
public final class PoolItem {
    public static final ArrayDeque<PoolItem> pool = new ArrayDeque<>(0);
}
