package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx's dispatchers: Default for CPU work, IO for blocking work.
 */
public final class DispatcherProvider {
    public static final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher current = defaultDispatcher;
    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();

    private DispatcherProvider() {
    }
}
