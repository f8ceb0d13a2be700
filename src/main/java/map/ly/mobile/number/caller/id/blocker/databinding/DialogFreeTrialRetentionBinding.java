/*
 * Stores the root and the give-up and grab buttons of the free-trial retention dialog, all passed
 * in by the caller. It does no lookup and checks none of them for null.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_free_trial_retention; ViewBindingFactory kind 12 inflates and binds it. */
public final class DialogFreeTrialRetentionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnGiveUp;
    public final TextView btnGrab;

    public DialogFreeTrialRetentionBinding(ConstraintLayout rootView, TextView btnGiveUp, TextView btnGrab) {
        this.rootView = rootView;
        this.btnGiveUp = btnGiveUp;
        this.btnGrab = btnGrab;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
