package map.mobile.number.caller.id.blocker;

import android.content.DialogInterface;

/** A permission dialog's dismiss listener: reports cancel, so the caller syncs with what is now granted. */
public final class DialogDismissAction implements DialogInterface.OnDismissListener {
    public final DialogCallback2 callback;
    public final int kind;

    public DialogDismissAction(DialogCallback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.cancel();
    }
}
