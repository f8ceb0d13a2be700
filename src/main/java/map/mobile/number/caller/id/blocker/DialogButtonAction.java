package map.mobile.number.caller.id.blocker;

/** A permission dialog's button: kind 0 (deny) reports cancel, kind 1 (allow) reports execute. */
public final class DialogButtonAction implements ResultCallback5 {
    public final DialogCallback2 callback;
    public final int kind;

    public DialogButtonAction(DialogCallback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void deliver(AlertDialogWrapper dialog) {
        if (kind == 0) {
            callback.cancel();
        } else {
            callback.execute();
        }
    }
}
