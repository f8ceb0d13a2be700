package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx's shared Default dispatcher for CPU work.
 */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();

    private CoroutineDispatchers() {
    }
}
