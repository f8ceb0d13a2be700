package map.mobile.number.caller.id.blocker;

import android.content.DialogInterface;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogDeleteFriendBinding;

/**
 * The delete-friend dialog's parts: kind 0 its cancel button, kind 1 its delete button (the
 * dialog's payload sends the request), kind 2 its view binding. Cancelling the dialog (back key)
 * acts as its cancel button.
 */
public final class FriendDialogAction implements Supplier2<Object>, DialogInterface.OnCancelListener {
    public final FriendActionDialog dialog;
    public final int kind;

    public FriendDialogAction(FriendActionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Supplier2) this.dialog.initialText).invoke();
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                ((DialogPayload) this.dialog.payload).run(this.dialog);
                return Unit.INSTANCE;
            default:
                return DialogDeleteFriendBinding.inflate(this.dialog.getLayoutInflater());
        }
    }
}
