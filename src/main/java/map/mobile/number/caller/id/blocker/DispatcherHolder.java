package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * kotlinx's dispatchers as the screens name them: the main thread, or IO for background work.
 */
public final class DispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
    public static final MainCoroutineDispatcher context = dispatcher;
    public static final MainCoroutineDispatcher Main = dispatcher;
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher io = IO;
    public static final CoroutineDispatcher background = IO;
    /** The background work Dispatcher2 launches (referrer marks, friend sync): it posts its results. */
    public static final CoroutineDispatcher value = IO;

    private DispatcherHolder() {
    }
}
