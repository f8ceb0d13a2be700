package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogAddFriendBinding;

/**
 * The add-friend result dialog's parts: kind 0 its confirm button (the listener's confirming
 * action), kind 1 its close icon (the listener's cancel), both closing the dialog; kind 2 its
 * view binding.
 */
public final class DialogActionHandler implements Supplier2<Object> {
    public final AddFriendDialog dialog;
    public final int kind;

    public DialogActionHandler(AddFriendDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                if (this.dialog.listener != null) {
                    this.dialog.listener.onSignIn();
                }
                return Unit.INSTANCE;
            case 1:
                this.dialog.dismiss();
                if (this.dialog.listener != null) {
                    this.dialog.listener.onCancel();
                }
                return Unit.INSTANCE;
            default:
                return DialogAddFriendBinding.inflate(this.dialog.getLayoutInflater());
        }
    }
}
