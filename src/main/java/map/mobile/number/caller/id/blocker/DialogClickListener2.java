/*
 * Click listener for the contact-permission dialog, with the action chosen by kind. Kind 0
 * forwards to the dialog's callback, if one is set. Any other kind dismisses the dialog, using the
 * variant that does not throw after its state has been saved.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.ui.dialog.ContactPermissionDialog;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ContactPermissionDialog dialog;

    public DialogClickListener2(ContactPermissionDialog contactPermissionDialog, int i) {
        this.kind = i;
        this.dialog = contactPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PermissionDialogCallback callback = dialog.callback;
                if (callback != null) {
                    callback.onConfirm();
                    break;
                }
                break;
            default:
                dialog.dismissAllowingStateLoss();
                break;
        }
    }
}
