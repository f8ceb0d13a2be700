package map.mobile.number.caller.id.blocker;

import android.text.Editable;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogRenameBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

/**
 * Renaming this user: kind 0 (the edit icon of the own entry) opens the rename dialog with the
 * current name; kind 1 (the dialog's confirm button) hands a non-empty new name to the dialog's
 * rename action.
 */
public final class ClickActionHandler implements Supplier2<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            RealtimeLocatorActivity activity = (RealtimeLocatorActivity) this.first;
            FriendBean.DataDTO me = (FriendBean.DataDTO) this.second;
            String name = me.getDisplayName() == null ? "" : me.getDisplayName();
            new FriendActionDialog(activity, name, new ActionInvoker(activity, me, 1)).show();
            return Unit.INSTANCE;
        }
        DialogRenameBinding binding = (DialogRenameBinding) this.first;
        FriendActionDialog dialog = (FriendActionDialog) this.second;
        Editable text = binding.etName.getText();
        String name = text == null ? "" : text.toString().trim();
        if (!name.isEmpty()) {
            ((ActionInvoker) dialog.binding).invoke(name, dialog);
        }
        return Unit.INSTANCE;
    }
}
