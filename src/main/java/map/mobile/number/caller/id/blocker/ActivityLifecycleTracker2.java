/*
 * Keeps process-wide static state for activity and session tracking: a weak reference to the
 * current activity, activity counters, two single-thread scheduled executors, and a pending
 * scheduled task that is guarded by a shared lock. initialize must run first with the Application.
 * It registers a LifecycleCallbacks2 there, and its atomic flag makes every later call return
 * without doing anything. cancelPendingCheck cancels and clears the pending task while holding the
 * lock.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ActivityLifecycleTracker2 {
    /**
     * Weak, so the static field does not keep a finished activity from being collected; volatile,
     * so reads on other threads see the latest activity.
     */
    public static volatile WeakReference currentActivityRef;
    public static final String logTag;
    public static String currentActivityName;
    public static int activityCount;
    public static String sourceAppId;
    public static final ScheduledExecutorService sessionExecutor;
    public static final ScheduledExecutorService timeoutExecutor;
    public static final Object lock;
    public static volatile ScheduledFuture pendingTask;
    public static final AtomicInteger startedCount;
    public static final AtomicBoolean isInitialized;
    public static volatile SessionInfo sessionInfo;
    public static long lastActivityTime;
    public static boolean isAppInForeground;

    static {
        String canonicalName = ActivityLifecycleTracker2.class.getCanonicalName();
        // getCanonicalName can return null, and in that case a fixed tag is used instead.
        logTag = canonicalName == null ? "com.facebook.appevents.internal.ActivityLifecycleTracker" : canonicalName;
        sessionExecutor = Executors.newSingleThreadScheduledExecutor();
        timeoutExecutor = Executors.newSingleThreadScheduledExecutor();
        lock = new Object();
        startedCount = new AtomicInteger(0);
        isInitialized = new AtomicBoolean(false);
    }

    public static final UUID getSessionId() {
        // The volatile field is read once into a local, so the null check and the sessionId read
        // use the same object; before any session exists this returns null.
        SessionInfo info = sessionInfo;
        return info != null ? info.sessionId : null;
    }

    public static final void initialize(Application application, String appId) {
        Objects2.checkParameterNotNull(application, "application");
        // compareAndSet lets only the first caller through, even when calls race across threads,
        // so the callbacks are never registered twice.
        if (!isInitialized.compareAndSet(false, true)) {
            return;
        } else {
            com.facebook.internal.k feature = com.facebook.internal.k.CodelessEvents;
            com.facebook.internal.m.a(new com.facebook.x(22), feature);
            sourceAppId = appId;
            application.registerActivityLifecycleCallbacks(new LifecycleCallbacks2(0));
        }
    }

    public static void cancelPendingCheck() {
        synchronized (lock) {
            if (pendingTask != null) {
                Future pendingFuture = pendingTask;
                if (pendingFuture != null) {
                    // cancel(false) does not interrupt a task that is already running; it only
                    // stops one that has not started.
                    pendingFuture.cancel(false);
                }

            }
            // Set to null even when no task existed, so after this call the field is null until
            // something schedules a new task.
            pendingTask = null;
        }
    }

}
