/*
 * Permission helpers for the caller-ID features. They choose the permission set for the running
 * Android version, check grants at both the runtime-permission and app-op level, and start
 * requests whose outcomes arrive through callbacks. getRequiredPermissions feeds both the grant
 * checks and the rationale check, so editing its lists changes what counts as fully set up. The
 * overlay check adds Settings.canDrawOverlays on top of the required set.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public abstract class PermissionUtils {
    public static final String[] permissionsO26 = {"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_CONTACTS"};
    public static final String[] permissionsO28 = {"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG"};
    public static String[] runtimePermissions;
    public static final String[] basicPermissions = {"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS"};

    static {
        // Example: API 29 and up asks for phone state, call log and answering calls; API 28 swaps
        // answering calls for CALL_PHONE; older levels ask only for phone state.
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            runtimePermissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.ANSWER_PHONE_CALLS"};
        } else if (sdk == 28) {
            runtimePermissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.CALL_PHONE"};
        } else {
            runtimePermissions = new String[]{"android.permission.READ_PHONE_STATE"};
        }
    }

    public static void requestPermissions(final String[] permissions, final Runnable onGranted, final Runnable onDenied, final Runnable onRationale, final Activity activity) {
        // The granted callback is wrapped in a RunnableListener, while denial and rationale go to
        // a PermissionResultHandler that also gets the activity and the permission list; nothing
        // is asked until request() runs.
        final PermissionRequest2 request = PermissionSource.with(activity).newRequest().requestPermissions(permissions);
        request.grantedCallback = new RunnableListener(onGranted, 2);
        request.resultCallback = new PermissionResultHandler(activity, permissions, onRationale, onDenied);
        request.request();
    }

    public static String[] getRequiredPermissions() {
        // P is API 28 and O is API 26, so an API 27 device gets the four-item list without
        // READ_CALL_LOG, and anything below 26 gets the three basic permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return permissionsO28;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return permissionsO26;
        }
        return basicPermissions;
    }

    public static boolean needsPermissionRationale(final BaseActivity activity) {
        // The first call clears the stored flag and reports false, so the very first check never
        // asks for the rationale path.
        if (AppUtils3.getBooleanPref(activity, "firstTimeRequestPermissions", true)) {
            AppUtils3.putBooleanPref(activity, "firstTimeRequestPermissions", false);
            return false;
        }
        final String[] permissions = getRequiredPermissions();
        final ArrayList<String> array = new ArrayList<>();
        for (final String value : permissions) {
            if (!hasPermissions(activity, value)) {
                array.add(value);
            }
        }
        // Returns true as soon as any missing permission has shouldShowRationale false, and false
        // when nothing is missing or every missing one still shows a rationale. Example: on API 28
        // with only READ_CALL_LOG missing and no rationale for it, the result is true.
        final ContextHelper h = new ContextHelper(activity);
        final Iterator<String> iterator = array.iterator();
        while (iterator.hasNext()) {
            if (!h.shouldShowRationale(iterator.next())) {
                return true;
            }
        }
        return false;
    }

    /** What the caller-ID screen needs: the required permissions and the overlay. */
    public static boolean hasPermissions(final Context context) {
        return canDrawOverlayWithPermissions(context);
    }

    public static boolean hasPermissions(final Context context, final String... array) {
        for (final String value : array) {
            // -1 is PackageManager.PERMISSION_DENIED. A granted permission is then also checked as
            // an app op, and any mode other than 0 (allowed) counts as missing. An empty array
            // passes.
            if (ContextCompat.checkSelfPermission(context, value) == -1) {
                return false;
            }
            final String permissionToOp = AppOpsManagerCompat.permissionToOp(value);
            if (!TextUtils.isEmpty(permissionToOp) && AppOpsManagerCompat.noteProxyOp(context, permissionToOp, context.getPackageName()) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean canDrawOverlayWithPermissions(final Context context) {
        // Success also calls ServiceHelper.getInstance with the context before returning true; its
        // result is not kept.
        if (hasPermissions(context, getRequiredPermissions()) && Settings.canDrawOverlays(context)) {
            ServiceHelper.getInstance(context);
            return true;
        }
        return false;
    }

    public static void requestPermissionsIfNeeded(final Activity activity, final StateCallback stateCallback, final String... array) {
        // A finishing or destroyed activity gets no request and no callback.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            final int length = array.length;
            boolean b = true;
            // With nothing to ask for, or everything already granted, control goes straight to
            // onReset.
            if (length == 0 || PermissionRequest.hasAllPermissions(activity, array)) {
                b = false;
            }
            if (!b) {
                stateCallback.onReset();
                return;
            }
            final PermissionRequest request = new PermissionRequest(activity);
            request.setPermissions(array);
            final String[] array2 = array;
            for (int length2 = array2.length, i = 0; i < length2; ++i) {
                final String anObject = array2[i];
                // Either storage permission sets checkMode to FALSE on the request; one match is
                // enough, so the loop stops there.
                if ("android.permission.READ_EXTERNAL_STORAGE".equals(anObject) || "android.permission.WRITE_EXTERNAL_STORAGE".equals(anObject)) {
                    request.checkMode = Boolean.FALSE;
                    break;
                }
            }
            // The outcome arrives through a Dispatcher2 built from the activity, the callback and
            // the permissions. A RuntimeException anywhere in this block ends the call without
            // further action.
            request.request(new Dispatcher2(activity, stateCallback, array, 15));
        } catch (RuntimeException ex) {}
    }
}
