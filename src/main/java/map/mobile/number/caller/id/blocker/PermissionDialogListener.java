/*
 * Handles the contacts screen's permission dialog. Confirm opens the app's system details settings
 * page, and close does nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;

/** The contacts screen's permission dialog buttons: confirm opens the app's settings, where access can be granted. */
public final class PermissionDialogListener implements PermissionDialogCallback {
    public final CallbackAdapter adapter;

    public PermissionDialogListener(CallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {
        // The adapter's target must be a ContactActivity, or this cast throws ClassCastException.
        ContactActivity activity = (ContactActivity) adapter.target;
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /**
     * Dismissing the dialog needs no action here.
     */
    @Override
    public void onClose() {
    }
}
