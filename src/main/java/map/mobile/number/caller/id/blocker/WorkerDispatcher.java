package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx's IO dispatcher for blocking work (network, disk).
 */
public final class WorkerDispatcher {
    public static final CoroutineDispatcher INSTANCE = kotlinx.coroutines.Dispatchers.getIO();

    private WorkerDispatcher() {
    }
}
