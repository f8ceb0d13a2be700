package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * kotlinx's main-thread dispatcher for coroutines that update the screen.
 */
public final class DefaultDispatchers {
    public static final MainCoroutineDispatcher MAIN = kotlinx.coroutines.Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = MAIN;

    private DefaultDispatchers() {
    }
}
