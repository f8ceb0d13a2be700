package map.mobile.number.caller.id.blocker;

/** A dialog's cancel button; kind 0 only closes the dialog. */
public final class CancelCallback implements ResultCallback5 {
    public final int kind;

    public CancelCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void deliver(AlertDialogWrapper dialog) {
        dialog.dismiss();
    }
}
