/*
 * Interface that adds no members to the platform's activity lifecycle callbacks.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Application;

public interface ActivityLifecycleListener2 extends Application.ActivityLifecycleCallbacks {
}
