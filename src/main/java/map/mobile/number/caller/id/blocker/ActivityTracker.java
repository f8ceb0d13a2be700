package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks the app's live activities in creation order and the one in front, as lifecycle
 * callbacks of the application.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final List<Activity> activities = new ArrayList<>();
    /** The activity last resumed, or null. */
    public WeakReference<Activity> currentRef;
    /** The banner slots' layout watchers and the activities they watch, by slot key. */
    public final Map<String, ViewTreeObserver.OnGlobalLayoutListener> watchers = new HashMap<>();
    public final Map<String, WeakReference<Activity>> watched = new HashMap<>();
    /** Draw listeners by activity class (then by key); DrawListenerDispatcher tells them of each draw. */
    public final Map<Class<?>, HashMap<String, ViewTreeObserver.OnDrawListener>> drawListeners = new HashMap<>();

    /** Starts watching the activity's layout for the banner slot named by key, in place of an earlier watcher. */
    public void track(Activity activity, String key, ViewTreeObserver.OnGlobalLayoutListener watcher) {
        untrack(activity, key);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        this.watchers.put(key, watcher);
        this.watched.put(key, new WeakReference<>(activity));
    }

    /** Stops watching for the slot named by key. */
    public void untrack(Activity activity, String key) {
        ViewTreeObserver.OnGlobalLayoutListener watcher = this.watchers.remove(key);
        WeakReference<Activity> ref = this.watched.remove(key);
        Activity owner = ref == null ? null : ref.get();
        if (watcher != null && owner != null && owner.getWindow() != null) {
            owner.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.activities.remove(activity);
        if (this.currentRef != null && this.currentRef.get() == activity) {
            this.currentRef = null;
        }
    }
}
