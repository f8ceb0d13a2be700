package map.mobile.number.caller.id.blocker;

import android.app.Activity;

/**
 * Lifecycle hooks. Only creation and pause receive the activity.
 */
public interface ActivityCallbacks2 {
    void onActivityCreated(Activity activity);

    void onActivityPaused(Activity activity);

    void onDestroy();

    void onStartup();
}
