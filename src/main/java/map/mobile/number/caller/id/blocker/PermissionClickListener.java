package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity;

/**
 * The call-log screen's grant button: kind 0 (denied for good) opens the app's system settings,
 * kind 1 asks for the permission again.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final CallLogActivity activity;
    public final int kind;

    public PermissionClickListener(CallLogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else {
            activity.requestCallLogPermission();
        }
    }
}
