package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back-key listener of the add-friend (kind 0) and message (kind 1) dialogs: back closes the
 * dialog; the message dialog closes through its close action, so its close listener runs.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;
    public final int kind;

    public DialogKeyListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (kind == 1) {
                new DialogBindingFunction((MessageDialog) dialog, 1).invoke();
            } else {
                dialog.dismiss();
            }
        }
        return true;
    }
}
