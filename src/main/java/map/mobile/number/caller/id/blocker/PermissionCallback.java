package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/**
 * Result of a PermissionRequest: the permissions granted (with whether that is all of them) and
 * the ones refused (with whether the system will no longer ask for one of them).
 */
public interface PermissionCallback {
    void onGranted(ArrayList granted, boolean allGranted);

    default void onDenied(ArrayList denied, boolean neverAskAgain) {
    }
}
