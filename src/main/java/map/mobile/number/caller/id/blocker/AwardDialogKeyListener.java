package map.mobile.number.caller.id.blocker;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Back-key listener of the award (kind 0) and rating (kind 1) dialogs: back closes the dialog
 * through the fragment, so the fragment's own dismiss handling runs.
 */
public final class AwardDialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment dialog;
    public final int kind;

    public AwardDialogKeyListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismissAllowingStateLoss();
        }
        return true;
    }
}
