package map.mobile.number.caller.id.blocker;

import androidx.activity.ComponentActivity;

/**
 * Start-flow ad step of the language page (kind 0): asks for the ad consent (the privacy dialog)
 * while the page is open.
 */
public final class PermissionDialogTask implements Runnable {
    public final ComponentActivity activity;
    public final int kind;

    public PermissionDialogTask(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AdLauncher.requestAdConsent(activity, new ExtendedDmMarker() {
        });
    }
}
