/*
 * Exposes kotlinx's shared Default dispatcher under two static names that hold the same object;
 * the private constructor keeps the class from being instantiated.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx's shared Default dispatcher for CPU work.
 */
public final class DispatcherPool {
    public static final CoroutineDispatcher primary = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher defaultDispatcher = primary;

    private DispatcherPool() {
    }
}
