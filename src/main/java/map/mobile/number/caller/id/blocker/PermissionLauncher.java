/*
 * Callback contract for starting a permission request from an activity, given whether a rationale
 * should be shown and a ControllerCenter.
 */
package map.mobile.number.caller.id.blocker;

import androidx.activity.ComponentActivity;

public interface PermissionLauncher {
    void launchPermissionRequest(ComponentActivity activity,
                                 boolean shouldShowRationale,
                                 ControllerCenter callback);
}
