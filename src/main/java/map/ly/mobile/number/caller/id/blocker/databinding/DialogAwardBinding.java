/*
 * Keeps references to the award dialog's background, close and action buttons, timer group and
 * timer text, all filled only through the constructor. Several fields are second names for one
 * object: groupTimer, countdownView and flBannerAdAd are the same Group, and tvTimer and tvTime
 * are the same TextView.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of dialog_award, the discount award dialog; AwardDialog inflates and binds it. */
public final class DialogAwardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View bgDAward;
    public final ImageButton btnCloseDAward;
    public final MaterialButton btnPositiveDAward;
    public final MaterialButton btnUpgrade;
    public final Group groupTimer;
    /** The countdown group; callers show it as the countdown and hide it once the offer ends. */
    public final Group countdownView;
    public final Group flBannerAdAd;
    public final TextView tvTimer;
    public final TextView tvTime;
    public final View viewTimerBg;

    public DialogAwardBinding(ConstraintLayout rootView, View bgDAward, ImageButton btnCloseDAward,
            MaterialButton btnPositiveDAward, MaterialButton btnUpgrade, Group groupTimer, TextView tvTimer,
            View viewTimerBg) {
        this.rootView = rootView;
        this.bgDAward = bgDAward;
        this.btnCloseDAward = btnCloseDAward;
        this.btnPositiveDAward = btnPositiveDAward;
        this.btnUpgrade = btnUpgrade;
        this.groupTimer = groupTimer;
        this.countdownView = groupTimer;
        // Because flBannerAdAd is this same Group, hiding it also hides the countdown, and a
        // ConstraintLayout Group's visibility applies to every view it references.
        this.flBannerAdAd = groupTimer;
        this.tvTimer = tvTimer;
        // tvTime and tvTimer share one TextView, so text written through either shows in the same
        // place.
        this.tvTime = tvTimer;
        this.viewTimerBg = viewTimerBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
