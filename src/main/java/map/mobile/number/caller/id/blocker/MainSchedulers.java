package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler that runs stream work on the main thread, through a Handler on the main Looper.
 */
public final class MainSchedulers {
    public static final HandlerScheduler MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private MainSchedulers() {
    }

    public static RxScheduler getScheduler() {
        return MAIN;
    }
}
