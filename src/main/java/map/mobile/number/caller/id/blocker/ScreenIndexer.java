package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Codeless screen indexer of one activity: ScreenshotTask captures its screen and view tree, which
 * wait in pendingTree for the SDK (never initialized in this app) to send.
 */
public final class ScreenIndexer {
    public final WeakReference activityReference;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public volatile String pendingTree;

    public ScreenIndexer(Activity activity) {
        this.activityReference = new WeakReference(activity);
    }

    public static void logFailure() {
        Log.e("ScreenIndexer", "Failed to take screenshot.");
    }
}
