// Stand-in for com.yanzhenjie.permission.PermissionActivity (AndPermission 2.0's bridge activity; the served 1.1.2 needs the old
// support library and has no such static listener field): asks the platform and reports to the code's callback.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import map.mobile.number.caller.id.blocker.CompletionListener;

/** Stand-in for AndPermission's invisible activity: runs one request, then tells the listener and closes. */
public final class PermissionActivity extends Activity {
    public static final String KEY_INPUT_OPERATION = "KEY_INPUT_OPERATION";
    public static final String KEY_INPUT_PERMISSIONS = "KEY_INPUT_PERMISSIONS";
    public static final int VALUE_INPUT_PERMISSION = 1;
    public static final int VALUE_INPUT_PERMISSION_SETTING = 2;
    public static final int VALUE_INPUT_OVERLAY = 4;
    private static final int REQUEST_CODE = 1;

    /** The listener told when the request ends (the code sets it before starting the activity). */
    public static CompletionListener a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent = getIntent();
        Uri appUri = Uri.fromParts("package", getPackageName(), null);
        switch (intent.getIntExtra(KEY_INPUT_OPERATION, 0)) {
            case VALUE_INPUT_PERMISSION: {
                String[] permissions = intent.getStringArrayExtra(KEY_INPUT_PERMISSIONS);
                if (permissions != null && Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(permissions, REQUEST_CODE);
                } else {
                    finishWithCallback();
                }
                return;
            }
            case VALUE_INPUT_PERMISSION_SETTING:
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appUri), REQUEST_CODE);
                return;
            case VALUE_INPUT_OVERLAY:
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, appUri), REQUEST_CODE);
                return;
            default:
                finishWithCallback();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finishWithCallback();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        finishWithCallback();
    }

    private void finishWithCallback() {
        CompletionListener listener = a;
        a = null;
        if (listener != null) listener.onComplete();
        finish();
    }
}
