/*
 * request first builds a list of unique permission names. If all of them are held, the callback
 * hears onGranted at once. Otherwise a one-shot launcher is registered on the activity's result
 * registry, asks the system, and unregisters itself when the result comes back. The battery
 * optimization exemption is tested through PowerManager, and when it is in the list it opens the
 * system exemption dialog instead of the permission prompt. Once the result arrives, deliver
 * re-checks every name and reports granted and denied ones separately.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission request built on an activity: names the permissions, asks the system for
 * those not yet held through the activity's result registry, and reports to a PermissionCallback.
 */
public final class PermissionRequest {
    /**
     * Gives each registration its own key, such as permission_request_1 and then
     * permission_request_2, so repeated requests do not collide in the registry.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();
    private static final String BATTERY = "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS";

    public final Activity activity;
    public final ArrayList<String> permissions = new ArrayList<>();
    /** Whether storage permissions are checked against the manifest; kept for the callers that set it. */
    public Boolean checkMode;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stops at the first name not held; an empty array yields true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (BATTERY.equals(permission)) {
                // Not a runtime permission: it is held once the app is exempt from battery optimization.
                PowerManager powerManager = ContextCompat.getSystemService(context, PowerManager.class);
                // Below API 23 the exemption counts as held, and a missing PowerManager counts as
                // not held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (powerManager == null || !powerManager.isIgnoringBatteryOptimizations(context.getPackageName()))) {
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        return isGranted(context, permission);
    }

    public static boolean hasAllPermissions(Context context, String[] permissions) {
        return isGranted(context, permissions);
    }

    /**
     * Sends the user to where permission can still be granted: the system asks again while it
     * would show a rationale; once refused for good, the app's settings page opens.
     */
    public static void handlePermission(Activity activity, String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Request code 0: the answer goes to the activity's own onRequestPermissionsResult,
            // not to a PermissionCallback.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public final PermissionRequest permission(String[] names) {
        for (String name : names) {
            addPermission(name);
        }
        return this;
    }

    public final PermissionRequest addPermission(String name) {
        // Duplicates are dropped and insertion order is kept, so adding CAMERA twice leaves one
        // entry.
        if (!permissions.contains(name)) {
            permissions.add(name);
        }
        return this;
    }

    public final PermissionRequest setPermissions(String[] names) {
        // Unlike permission, this replaces the earlier names instead of appending to them.
        permissions.clear();
        return permission(names);
    }

    public final void request(final PermissionCallback callback) {
        final String[] names = permissions.toArray(new String[0]);
        // With no names this is true, so onGranted gets an empty list and true.
        if (isGranted(activity, names)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // The activity must be a ComponentActivity. A launcher registered by key with no lifecycle
        // owner must be unregistered by hand, which each result lambda does first.
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        // A one-element array lets the lambda reach the launcher, which is assigned only after
        // register returns.
        final ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
        // When the exemption is listed, only its dialog is launched; other names are not asked for
        // here, though deliver still checks and reports them.
        if (permissions.contains(BATTERY)) {
            // The exemption is asked for in the system's battery optimization dialog.
            launcher[0] = registry.register("permission_request_" + nextKey.incrementAndGet(),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        // The dialog gives no per-permission map, so an empty one is passed and no
                        // name can set neverAskAgain.
                        deliver(callback, names, new HashMap<>());
                    });
            launcher[0].launch(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.fromParts("package", activity.getPackageName(), null)));
            return;
        }
        launcher[0] = registry.register("permission_request_" + nextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    deliver(callback, names, result);
                });
        launcher[0].launch(names);
    }

    private void deliver(PermissionCallback callback, String[] names, Map<String, Boolean> result) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        boolean neverAskAgain = false;
        // Each name is re-checked rather than read from the result map, so a permission granted
        // some other way still counts.
        for (String name : Arrays.asList(names)) {
            if (isGranted(activity, name)) {
                granted.add(name);
            } else {
                denied.add(name);
                // This needs an explicit false in the result plus no rationale. For example,
                // CAMERA refused with "don't ask again" sets the flag.
                if (Boolean.FALSE.equals(result.get(name)) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                    neverAskAgain = true;
                }
            }
        }
        // Both callbacks may run for one request, onGranted first; allGranted is true only when
        // nothing was denied.
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, neverAskAgain);
        }
    }
}
