package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.ui.dialog.AwardDialog;

/**
 * The award dialog's buttons: 0 (positive) and 1 (close) close the dialog; 2 (upgrade) opens the
 * subscription page, then closes the dialog.
 */
public final class AwardDialogClickListener implements View.OnClickListener {
    public final AwardDialog dialog;
    public final int kind;

    public AwardDialogClickListener(AwardDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2 && this.dialog.getActivity() != null) {
            this.dialog.startActivity(new Intent(this.dialog.getActivity(), SubscribeActivity.class));
        }
        this.dialog.dismissAllowingStateLoss();
    }
}
