package map.mobile.number.caller.id.blocker;

import android.app.Activity;

/**
 * Lifecycle hooks. Only the loading dialog and pause receive the activity.
 */
public interface ActivityCallbacks2 {
    void showLoadingDialog(Activity activity);

    void onActivityPaused(Activity activity);

    void onDestroy();

    void onStartup();
}
