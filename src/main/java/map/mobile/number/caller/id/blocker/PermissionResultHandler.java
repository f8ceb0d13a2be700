package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * Denied-callback of PermissionUtils.requestPermissions: runs onDeniedForGood when a refused
 * permission may no longer be asked for (the system shows no rationale for it), else onDenied.
 */
public final class PermissionResultHandler implements ListCallback {
    public final Activity activity;
    public final String[] permissions;
    public final Runnable onDeniedForGood;
    public final Runnable onDenied;

    public PermissionResultHandler(Activity activity, String[] permissions, Runnable onDeniedForGood, Runnable onDenied) {
        this.activity = activity;
        this.permissions = permissions;
        this.onDeniedForGood = onDeniedForGood;
        this.onDenied = onDenied;
    }

    @Override
    public void onLoaded(List denied) {
        for (Object permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, (String) permission)) {
                onDeniedForGood.run();
                return;
            }
        }
        onDenied.run();
    }
}
