package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * The app's Application base: holds the process-wide application instance for helpers that have
 * no context of their own, and the activity counters the lifecycle callbacks keep.
 */
public class PrefsKeys extends Application {
    public static PrefsKeys instance;
    public static PrefsKeys app;
    public static PrefsKeys context;
    public static PrefsKeys appContext;
    public static PrefsKeys preferences;
    /** 0 after the first activity is created, 1 once the app came back to the foreground, 2 on a resume from pause. */
    public static int lifecycleState = -1;
    /** Launcher icon as a bitmap, for notifications and the first-start screens. */
    public static Bitmap icon;
    public static Bitmap largeIconBitmap;
    public static Bitmap cachedBitmap;

    public final ArrayList listeners = new ArrayList();
    public final ArrayList adSlots = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int createdCount;
    public int startedCount;
    public int resumedCount;
    public boolean pendingCreate = true;
    public boolean pendingStart = true;
    public boolean pendingResume = true;
    public Activity topActivity;
    /** Runs 700 ms after the last activity paused: the app counts as paused, then maybe stopped. */
    public final Runnable pauseRunnable = new Runnable() {
        @Override
        public void run() {
            if (resumedCount == 0) {
                pendingResume = true;
            }
            onAllStopped();
        }
    };

    public static PrefsKeys getContext() {
        return instance;
    }

    /** The shared background pool of the app. */
    public static TaskScheduler getExecutor() {
        return LocatorApp.getTaskScheduler();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app = this;
        context = this;
        appContext = this;
        preferences = this;
        AppState.appContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleForwarder(this));
    }

    /** With no activity started after a pause, the app went to the background. */
    public final void onAllStopped() {
        if (startedCount == 0 && pendingResume) {
            pendingStart = true;
            // The ad managers learn the app went to the background: their next start may show an ad.
            for (Object item : adSlots) {
                AdDismissCallback slot = (AdDismissCallback) item;
                if (slot.kind == 0) ((AppOpenAdManager) slot.target).dismissing.set(true);
                else if (slot.kind == 2) ((ConfigState) slot.target).cameFromBackground.set(true);
            }
        }
    }

    /** With every activity destroyed after the app went to the background, the next create is a fresh start. */
    public final void cleanupIfIdle() {
        if (createdCount == 0 && pendingStart) {
            pendingCreate = true;
        }
    }
}
