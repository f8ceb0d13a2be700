/*
 * Runs one of two click actions against the AppUpdateManager held by the given UpdateDialog,
 * chosen by the id passed to the constructor. Id 0 notifies the manager's callbacks and then
 * starts the update action for the activity. Any other id closes the dialog, unless the update is
 * forced.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.view.View;

import java.nio.charset.StandardCharsets;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the confirm path, and every other value runs the
     * dismiss path.
     */
    public final int id;
    public final UpdateDialog viewModel;
    /**
     * The activity handed on to handleUpdateAction or dismissDialog.
     */
    public final Activity volume;

    public ActionClickListener(UpdateDialog controller, Activity activity, int i10) {
        this.id = i10;
        this.viewModel = controller;
        this.volume = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.volume;
        UpdateDialog controller = this.viewModel;
        switch (this.id) {
            case 0: {
                byte[] encoded = {-23, 10, 50, -48, -3, 124, 61, 15, -23, 14, 34, -34, -25, 57, 126, 1, -11, 25, 61, -112};
                byte[] key = {-100, 122, 86, -79, -119, 25, 29, 109};
                int i10 = 0;
                int i11 = 0;
                // XOR-decodes the obfuscated bytes; the result is not used
                while (i10 < 20) {
                    if (i11 >= 8) {
                        i11 = 0;
                    }
                    encoded[i10] = (byte) (encoded[i10] ^ key[i11]);
                    i10++;
                    i11++;
                }
                new String(encoded, StandardCharsets.UTF_8);
                AppUpdateManager updateManager = controller.updateManager;
                // The callback is cast to DebugTracker, so a callback of any other type throws
                // ClassCastException before the update starts.
                if (updateManager.getCallback() != null) {
                    ((DebugTracker) updateManager.getCallback()).onConfirm();
                }
                // The separate callback field is told to dismiss before handleUpdateAction runs,
                // so its listener sees the dismissal first.
                UiCallback updateCallback = updateManager.callback;
                if (updateCallback != null) {
                    updateCallback.onDismiss();
                }
                // The manager's own updateInfo is passed back in, so the action always uses the
                // info the manager already stores.
                updateManager.handleUpdateAction(activity, updateManager.updateInfo);
                return;
            }
            default: {
                byte[] encoded = {46, 7, -103, -47, 38, -38, 10, -22, 57, 31, -103, -52, 99, -103, 4, -10, 46, 0, -41};
                byte[] key = {77, 107, -10, -94, 67, -6, 104, -97};
                int i14 = 0;
                int i15 = 0;
                // XOR-decodes the obfuscated bytes; the result is not used
                while (i14 < 19) {
                    if (i15 >= 8) {
                        i15 = 0;
                    }
                    encoded[i14] = (byte) (encoded[i14] ^ key[i15]);
                    i14++;
                    i15++;
                }
                new String(encoded, StandardCharsets.UTF_8);
                AppUpdateManager updateManager2 = controller.updateManager;
                if (updateManager2.getCallback() != null) {
                    updateManager2.getCallback().getClass();
                }
                // When the update is forced, this action leaves the dialog open and does nothing
                // visible.
                if (!updateManager2.isForced()) {
                    updateManager2.dismissDialog(activity);
                }
                return;
            }
        }
    }
}
