/*
 * A timer task that captures the current activity's screen and view hierarchy and passes them as
 * JSON to the ScreenIndexer. It reads the activity and UI handler from the indexer and posts a
 * screenshot job to the UI thread, waiting up to one second for it. It then builds JSON holding
 * the screen name, the screenshot string and the view tree, and sends it from an executor. Each
 * read of indexer state goes through CrashGuard, and any exception ends the run through
 * ScreenIndexer.logFailure.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.facebook.A;

import java.lang.ref.Reference;
import java.util.TimerTask;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenshotTask extends TimerTask {
    public final ScreenIndexer indexer;

    public ScreenshotTask(ScreenIndexer indexer) {
        super();
        this.indexer = indexer;
    }

    @Override
    public final void run() {
        ScreenIndexer indexer = this.indexer;
        try {
            Reference reference = null;
            if (!CrashGuard.isCrashing(ScreenIndexer.class)) {
                try {
                    reference = indexer.activityReference;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(ScreenIndexer.class, th);
                }
            }
            Activity activity = (Activity) reference.get();
            View rootView = StringDecoder.getRootView(activity);
            // Nothing is captured when the activity reference is empty or the activity has no root
            // view.
            if (activity == null || rootView == null) {
                return;
            }
            String simpleName = activity.getClass().getSimpleName();
            boolean enabled = false;
            if (!CrashGuard.isCrashing(IndexingState.class)) {
                try {
                    enabled = IndexingState.enabled.get();
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(IndexingState.class, th);
                }
            }
            // When indexing is switched off, the run stops before any UI work is posted.
            if (!enabled) {
                return;
            }
            // Views must be drawn on the UI thread, so the screenshot callable is posted to the UI
            // handler while this timer thread blocks on the FutureTask.
            FutureTask futureTask = new FutureTask(new ScreenshotCallable(rootView));
            Handler handler = null;
            if (!CrashGuard.isCrashing(ScreenIndexer.class)) {
                try {
                    handler = indexer.uiHandler;
                } catch (Throwable th2) {
                    CrashGuard.handleThrowable(ScreenIndexer.class, th2);
                }
            }
            handler.post(futureTask);
            String str = "";
            try {
                // The wait is capped at one second. On a timeout or a failure, str stays empty and
                // the JSON is still sent, with an empty screenshot.
                str = (String) futureTask.get(1, TimeUnit.SECONDS);
            } catch (Exception unused) {
                ScreenIndexer.logFailure();
            }
            JSONObject viewTree = new JSONObject();
            try {
                viewTree.put("screenname", simpleName);
                viewTree.put("screenshot", str);
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(TextUtils2.buildViewTree(rootView));
                viewTree.put("view", jSONArray);
            } catch (JSONException unused2) {
                ScreenIndexer.logFailure();
            }
            String jSONObject = viewTree.toString();
            Objects2.checkExpressionNotNull(jSONObject, "viewTree.toString()");
            // Both the class-level and the instance-level crash flags are checked, and either one
            // stops the run before sending.
            if (CrashGuard.isCrashing(ScreenIndexer.class)) {
                return;
            }
            try {
                if (CrashGuard.isCrashing(indexer)) {
                    return;
                }
            } catch (Throwable th3) {
                CrashGuard.handleThrowable(ScreenIndexer.class, th3);
                return;
            }
            try {
                // Sending happens on the executor returned by A.c(), so the timer thread does not
                // wait for it. Failures are passed to CrashGuard for the instance, then for the
                // class.
                A.c().execute(new StartActivityRunnable(29, jSONObject, indexer));
            } catch (Throwable th4) {
                try {
                    CrashGuard.handleThrowable(indexer, th4);
                } catch (Throwable th5) {
                    CrashGuard.handleThrowable(ScreenIndexer.class, th5);
                }
            }
        } catch (Exception unused3) {
            ScreenIndexer.logFailure();
        }
    }
}
