/*
 * One callable that serves a MessageDialog in three roles picked by kind: 0 inflates the dialog's
 * view binding, 1 handles close, and any other value handles OK. The close and OK roles run the
 * matching dialog listener, when one is set, before dismissing, and then return Unit.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogCommonBinding;

public final class DialogBindingFunction implements Supplier2 {
    public final int kind;
    public final MessageDialog dialog;

    public DialogBindingFunction(final MessageDialog dialog, final int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return DialogCommonBinding.inflate(this.dialog.getLayoutInflater());
            }
            case 1: {
                // The listener runs before dismiss, so it still sees the dialog showing; a null
                // listener means the dialog is just dismissed.
                if (this.dialog.closeListener != null) {
                    this.dialog.closeListener.invoke();
                }
                this.dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                if (this.dialog.okListener != null) {
                    this.dialog.okListener.invoke();
                }
                this.dialog.dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
