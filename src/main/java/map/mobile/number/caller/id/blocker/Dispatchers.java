/*
 * Gathers kotlinx's Default, IO and Main dispatchers as static fields for Java callers. DEFAULT is
 * the same object as Default, and context is the same object as Main. The private constructor
 * keeps the class from being instantiated.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The coroutine dispatchers the app uses: kotlinx's Default, IO and Main.
 */
public final class Dispatchers {
    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();
    public static final CoroutineDispatcher DEFAULT = Default;
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final MainCoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain();
    public static final MainCoroutineDispatcher context = Main;

    private Dispatchers() {
    }
}
