/*
 * Builds a dialog whose message places the overlay_ string between two message parts, followed by
 * a third part, with deny and allow buttons. Both buttons and dismissal call the same
 * DialogCallback2 through action objects. showDialog shows the wrapper directly when animationMode
 * is -1 and otherwise passes it to AppUtils.startSetup inside a MultiRoleHelper.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

public final class PermissionDialog extends DialogBuilder {

    public static void showPermissionDialog(Context context, DialogCallback2 callback) {
        final String name = context.getString(R.string.overlay_);
        PermissionDialog dialog = new PermissionDialog(context);
        // A value of -1 makes showDialog call show directly and skip AppUtils.startSetup.
        dialog.animationMode = -1;
        dialog.setMessage(context.getString(R.string.dialog_request_permission_msg_1) + name +
                context.getString(R.string.dialog_request_permission_msg_2) +
                "\n \n" + context.getString(R.string.dialog_request_permission_msg_3));
        dialog.setNegativeButton(R.string.deny_);
        dialog.setPositiveButton(R.string.allow_);
        // The negative button uses action 0, while the positive button and dismissal both use
        // action 1.
        dialog.negativeCallback = new DialogButtonAction(callback, 0);
        dialog.positiveCallback = new DialogButtonAction(callback, 1);
        dialog.dismissCallback = new DialogDismissAction(callback, 1);
        dialog.showDialog();
    }

    public int animationMode;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    public final AlertDialogWrapper showDialog() {
        AlertDialogWrapper dialog = new AlertDialogWrapper(this);
        try {
            if (this.animationMode != -1) {
                AppUtils.startSetup(context, new MultiRoleHelper(
                        10,
                        this,
                        dialog,
                        false));
            } else {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
