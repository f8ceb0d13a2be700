package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * kotlinx's main-thread dispatcher, for work that touches views.
 */
public final class UiDispatchers {
    public static final MainCoroutineDispatcher main = kotlinx.coroutines.Dispatchers.getMain();

    private UiDispatchers() {
    }
}
