/*
 * Reads kotlinx's main dispatcher once, when the class loads, and keeps it in static fields.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * kotlinx's main-thread dispatcher.
 */
public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
    /**
     * An alias: both fields hold the same dispatcher object.
     */
    public static final MainCoroutineDispatcher main = dispatcher;

    private MainDispatcherHolder() {
    }
}
