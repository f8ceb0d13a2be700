package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities in creation order and the one in front, as lifecycle
 * callbacks of the application.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final List<Activity> activities = new ArrayList<>();
    /** The activity last resumed, or null. */
    public WeakReference<Activity> currentRef;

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
