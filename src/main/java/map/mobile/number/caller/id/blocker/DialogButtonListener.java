/*
 * Handles a button in an update prompt owned by AppUpdateManager, with action choosing the path.
 * Action 0 notifies the manager's callbacks and then starts handleUpdateAction with the stored
 * updateInfo. Any other action closes the dialog, except when the update is forced.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.DialogInterface;

import java.nio.charset.StandardCharsets;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the confirm path. Every other value selects the dismiss path.
     */
    public final int action;
    public final AppUpdateManager host;
    public final Activity activity;

    public DialogButtonListener(AppUpdateManager updateManager, Activity activity, int i) {
        this.action = i;
        this.host = updateManager;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        AppUpdateManager updateManager = this.host;
        int i = this.action;
        // Dereferences host, so a null manager throws NullPointerException before either branch
        // runs.
        updateManager.getClass();
        switch (i) {
            case 0:
                byte[] data = {-104, 124, -104, 100, -69, -35, 18, -24, -104, 120, -120, 106, -95, -104, 81, -26, -124, 111, -105, 36};
                byte[] mask = {-19, 12, -4, 5, -49, -72, 50, -118};
                int maskIndex = 0;
                // XOR-decodes the bytes in place; the resulting string is not used.
                for (int index = 0; index < 20; index++) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    data[index] = (byte) (data[index] ^ mask[maskIndex]);
                    maskIndex++;
                }
                new String(data, StandardCharsets.UTF_8);
                // A non-null callback is cast to DebugTracker, so on this path a callback of any
                // other type throws ClassCastException.
                if (updateManager.getCallback() != null) {
                    ((DebugTracker) updateManager.getCallback()).onConfirm();
                }
                // onDismiss runs before handleUpdateAction starts.
                UiCallback uiCallback = updateManager.callback;
                if (uiCallback != null) {
                    uiCallback.onDismiss();
                }
                updateManager.handleUpdateAction(activity, updateManager.updateInfo);
                return;
            default:
                byte[] data2 = {-85, -72, 126, -128, -101, 100, 85, 7, -68, -96, 126, -99, -34, 39, 91, 27, -85, -65, 48};
                byte[] mask2 = {-56, -44, 17, -13, -2, 68, 55, 114};
                int maskIndex2 = 0;
                for (int index = 0; index < 19; index++) {
                    if (maskIndex2 >= 8) {
                        maskIndex2 = 0;
                    }
                    data2[index] = (byte) (data2[index] ^ mask2[maskIndex2]);
                    maskIndex2++;
                }
                new String(data2, StandardCharsets.UTF_8);
                if (updateManager.getCallback() != null) {
                    updateManager.getCallback().getClass();
                }
                // When the update is forced, the method returns without dismissing, so the prompt
                // stays open.
                if (!updateManager.isForced()) {
                    updateManager.dismissDialog(activity);
                    return;
                }
                return;
        }
    }
}
