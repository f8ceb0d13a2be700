/*
 * Creates one shared NavigationBarObserver on a main-looper Handler when the class loads, with
 * lastMinState starting false.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadDispatcher {
    public static final NavigationBarObserver dispatcher;

    static {
        NavigationBarObserver observer = new NavigationBarObserver(new Handler(Looper.getMainLooper()));
        observer.lastMinState = Boolean.FALSE;
        dispatcher = observer;
    }
}
