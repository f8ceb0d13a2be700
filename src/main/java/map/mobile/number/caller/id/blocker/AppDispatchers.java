/*
 * Exposes kotlinx's shared Default dispatcher for CPU-bound work under two names; the private
 * constructor blocks instances.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx's shared Default dispatcher for CPU work.
 */
public final class AppDispatchers {
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher defaultDispatcher = DEFAULT;

    private AppDispatchers() {
    }
}
