package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

/** Holds the main-thread Handler that permission requests post their follow-up work on. */
public final class MainHandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
