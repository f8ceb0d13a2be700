/*
 * Feeds activity lifecycle events to one of two consumers, chosen by kind. Kind 4 only asks the
 * shared billing holder, on each resume, to deliver a pending purchase. Every other kind updates
 * ActivityLifecycleTracker2's static state on resume, and only kind 0 updates it on pause, start
 * and stop. That state is the current activity, the resumed and started counts, the foreground
 * flag and the last activity time.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Activity lifecycle hooks. Kind 0: the app-events session tracker (ActivityLifecycleTracker2) follows the
 * current activity and logs session time. Kind 4: billing delivers a purchase or error left for the UI.
 */
public final class LifecycleCallbacks2 implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public LifecycleCallbacks2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (kind == 4) {
            // The holder may not exist yet, so resume then does nothing.
            BillingCallbackHolder holder = SharedState.shared.connectionHolder;
            if (holder != null) {
                holder.tryDeliverPendingPurchase();
            }
            return;
        }
        // The current activity is held weakly, so the tracker does not keep a finished screen
        // alive.
        ActivityLifecycleTracker2.currentActivityRef = new WeakReference(activity);
        ActivityLifecycleTracker2.activityCount++;
        // A new resume cancels the tracker's pending check before recording the new time.
        ActivityLifecycleTracker2.cancelPendingCheck();
        long now = System.currentTimeMillis();
        ActivityLifecycleTracker2.lastActivityTime = now;
        String name = activity.getClass().getSimpleName();
        ActivityLifecycleTracker2.currentActivityName = name;
        // Each resume queues a session event with the activity's name and time on the tracker's
        // executor.
        ActivityLifecycleTracker2.sessionExecutor.execute(new EventRunnable(activity.getApplicationContext(), name, now));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The check keeps the count from going below zero when pauses outnumber resumes.
        if (kind == 0 && ActivityLifecycleTracker2.activityCount > 0) {
            ActivityLifecycleTracker2.activityCount--;
            ActivityLifecycleTracker2.lastActivityTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (kind == 0) {
            ActivityLifecycleTracker2.startedCount.incrementAndGet();
            ActivityLifecycleTracker2.isAppInForeground = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Going from screen A to screen B starts B (count 2) before A stops (count 1), so the app
        // stays in the foreground; only the last stop clears the flag.
        if (kind == 0 && ActivityLifecycleTracker2.startedCount.decrementAndGet() <= 0) {
            ActivityLifecycleTracker2.isAppInForeground = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
