package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One runtime-permission request (AndPermission's shape): asks the platform through
 * PermissionActivity for what is not yet granted, then tells the granted or the denied callbacks.
 */
public final class PermissionRequest2 implements CompletionListener {
    public AdError2 interceptor;
    public ContextHelper helper;
    public String[] permissions;
    /** Told with every permission when all are granted (two names for the same role). */
    public ListCallback onGranted;
    public ListCallback grantedCallback;
    /** Told with the refused permissions when any is refused (two names for the same role). */
    public ListCallback onDenied;
    public ListCallback resultCallback;

    public void request() {
        Context context = (Context) helper.secondary;
        ArrayList<String> denied = denied(context);
        if (denied.isEmpty()) {
            proceed();
            return;
        }
        PermissionActivity.a = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(PermissionActivity.KEY_INPUT_OPERATION, PermissionActivity.VALUE_INPUT_PERMISSION);
        intent.putExtra(PermissionActivity.KEY_INPUT_PERMISSIONS, denied.toArray(new String[0]));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onComplete() {
        // TaskRunner2 kind 7 calls proceed() once the permission screen has gone.
        MainHandlerHolder.handler.postDelayed(new TaskRunner2(this, 7), 100L);
    }

    /** Reports the current state of the permissions to the callbacks. */
    public void proceed() {
        ArrayList<String> denied = denied((Context) helper.secondary);
        if (denied.isEmpty()) {
            ArrayList<String> granted = new ArrayList<>(Arrays.asList(permissions));
            if (onGranted != null) onGranted.onLoaded(granted);
            if (grantedCallback != null) grantedCallback.onLoaded(granted);
        } else {
            if (onDenied != null) onDenied.onLoaded(denied);
            if (resultCallback != null) resultCallback.onLoaded(denied);
        }
    }

    private ArrayList<String> denied(Context context) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
