package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;

/**
 * Keeps a stopping screen from waiting on SharedPreferences writes still queued, like the main
 * handler callback AppInitializer installs: it clears QueuedWork's pending finishers.
 */
public final class ActivityStopHelper {
    public static Application application;

    private ActivityStopHelper() {
    }

    public static void register(Application app) {
        application = app;
    }

    /** Called from a screen's onStop, before the platform waits for queued preference writes. */
    public static void handleStop(Activity activity) {
        AppHelper.clearPendingWorkFinishers();
    }

    public static void onActivityStop(Activity activity) {
        handleStop(activity);
    }
}
