/*
 * Dialog callback that holds a success dialog and a retention activity; both callbacks only check
 * that the fragment argument is non-null, and neither one reads the stored fields.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.dialog.SubsSuccessDialog;
import map.ly.mobile.number.caller.id.blocker.ui.view.base.BaseDialogFragment;

public final class SubsDialogListener implements DialogCallback {
    public final SubsSuccessDialog successDialog;
    public final SubsRetentionActivity retentionActivity;

    /**
     * Stores both references as given, with no null checks.
     */
    public SubsDialogListener(SubsSuccessDialog subsSuccessDialog, SubsRetentionActivity subsRetentionActivity) {
        this.successDialog = subsSuccessDialog;
        this.retentionActivity = subsRetentionActivity;
    }

    @Override
    public final void onDialogCreated(BaseDialogFragment baseDialogFragment) {
        Objects2.checkParameterNotNull(baseDialogFragment, "baseDialogFragment");
    }

    @Override
    public final void onDialogDismissed(BaseDialogFragment baseDialogFragment) {
        Objects2.checkParameterNotNull(baseDialogFragment, "baseDialogFragment");
    }
}
