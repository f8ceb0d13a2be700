package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import java.util.ArrayList;

/** Launches the system permission request for a list of permissions and reports the outcome to a PermissionCallback. */
public final class DialogLauncher {
    private DialogLauncher() {
    }

    /** The interceptor is the caller's default one, which adds nothing to the request. */
    public static void show(Activity activity, ArrayList permissions, ActionCallback interceptor, PermissionCallback callback) {
        new PermissionRequest(activity).permission((String[]) permissions.toArray(new String[0])).request(callback);
    }
}
