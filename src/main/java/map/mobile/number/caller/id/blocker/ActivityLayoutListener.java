/*
 * Global-layout listener tied to one activity through a weak reference, so the listener alone does
 * not keep that activity reachable. Each layout pass goes through runOnMainThread, which builds a
 * SwitchRunnable with selector 13 and runs it on the main thread. Both entry points first ask
 * CrashGuard whether to skip. Any Throwable goes to CrashGuard.report instead of escaping into the
 * layout pass.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap instances = new HashMap();
    public final WeakReference activityRef;
    public final Handler handler;
    public final AtomicBoolean posted;

    public ActivityLayoutListener(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.posted = new AtomicBoolean(false);
    }

    public final void runOnMainThread() {
        if (CrashGuard.shouldSkip(this)) {
            return;
        }
        try {
            SwitchRunnable switchRunnable = new SwitchRunnable(this, 13);
            // The runnable runs inline when already on the main looper's thread; otherwise it is
            // posted to the main-looper handler, so the work always happens on that thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                switchRunnable.run();
            } else {
                this.handler.post(switchRunnable);
            }
        } catch (Throwable throwable) {
            CrashGuard.report(this, throwable);
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (CrashGuard.shouldSkip(this)) {
            return;
        }
        try {
            runOnMainThread();
        } catch (Throwable throwable) {
            CrashGuard.report(this, throwable);
        }
    }
}
