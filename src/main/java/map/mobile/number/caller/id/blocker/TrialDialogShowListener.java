/*
 * When the dialog is shown, this listener finds the tv_content TextView in the TermsDialog held by
 * the activity's lazy delegate and sets it to the stored string resource. Doing this in onShow
 * means the dialog's layout exists when the view is looked up. If the view is not found, nothing
 * happens.
 */
package map.mobile.number.caller.id.blocker;

import android.content.DialogInterface;
import android.widget.TextView;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;

public final class TrialDialogShowListener implements DialogInterface.OnShowListener {
    public final SubsTrialActivity activity;
    public final int messageResId;

    public TrialDialogShowListener(SubsTrialActivity subsTrialActivity, int i) {
        this.activity = subsTrialActivity;
        this.messageResId = i;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        SubsTrialActivity subsTrialActivity = this.activity;
        int i = SubsTrialActivity.DEFAULT_FLAG;
        TextView textView = (TextView) ((TermsDialog) subsTrialActivity.lazyFlag$delegate.getValue()).findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setText(this.messageResId);
        }
    }
}
