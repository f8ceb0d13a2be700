/*
 * Logs which button of the free-trial retention dialog was clicked, using one event name with
 * grab_the_deal for kind 0 and give_up for any other kind.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.dialog.SubsFreeTrialRetentionDialog;

/**
 * Implementation of the OnClickListener interface
 * Logs analytics events for the retention dialog's buttons
 */
public final class RetentionDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the grab_the_deal event; every other value selects give_up.
     */
    public final int kind;
    public final SubsFreeTrialRetentionDialog dialog;

    public RetentionDialogClickListener(SubsFreeTrialRetentionDialog subsFreeTrialRetentionDialog, int i) {
        this.kind = i;
        this.dialog = subsFreeTrialRetentionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnalyticsHelper.trackKeyValueEvent("subscription_3days_free_trial_retain_dialog_click", "grab_the_deal");
                // a callback set on the dialog cannot be used here
                if (this.dialog.callback != null) {
                    throw new ClassCastException();
                }
                return;
            default:
                AnalyticsHelper.trackKeyValueEvent("subscription_3days_free_trial_retain_dialog_click", "give_up");
                // As with kind 0, the event is logged first, so it is sent even when a non-null
                // callback leads to the exception.
                if (this.dialog.callback != null) {
                    throw new ClassCastException();
                }
                return;
        }
    }
}
