package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;
import map.ly.mobile.number.caller.id.blocker.ui.dialog.ContactPermissionDialog;

/**
 * The number locator's permission steps: the contacts request's answer (a refusal explains and
 * offers the app's settings), the one-time mark before the location request, and opening street
 * view at the location AddressCallable emits.
 */
public final class ContactPermissionCallback implements PermissionListener, PermissionDialogCallback, Source, Consumer2 {
    public final LocatorActivity activity;

    public ContactPermissionCallback(LocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted(String[] permissions) {
        activity.openContactPicker();
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ContactPermissionDialog dialog = new ContactPermissionDialog();
        activity.permissionDialog = dialog;
        dialog.callback = this;
        dialog.showDialog(activity.getSupportFragmentManager(), "ContactPermissionDialog");
    }

    @Override
    public void onRequestCancelled() {
    }

    /** Opens the app's settings page, where contacts access can be granted. */
    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @Override
    public void onClose() {
    }

    /** Location is asked for once: the request is marked before it is made. */
    @Override
    public void subscribe(SafeObserver emitter) {
        AppUtils3.putBooleanPref(activity, "has request location", true);
        emitter.onComplete();
    }

    @Override
    public void accept(Object value) {
        Intent intent = new Intent(activity, StreetViewActivity.class);
        intent.putExtra("LOCATION", (LatLng) value);
        activity.startActivity(intent);
    }
}
