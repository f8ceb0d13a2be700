/*
 * Handles start, end and cancel events for animations on four activity screens, and the
 * constructor's type picks which screen one listener serves: 0 is RealtimeLocatorActivity, 1
 * SubsRetentionActivity, 2 SubsTrialActivity and any other value SubscribeActivity. For types 1, 2
 * and the rest, start makes a button visible and end sets the screen's animator field to null.
 * Type 0 reacts only to cancel, where it resets its refresh icon's rotation. The activity is cast
 * in each callback, so it must be an instance of the class its type expects.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.Animator;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;

/**
 * Animator listener shared by several activities; the type selects which activity it acts on.
 */
public final class ActivityAnimatorListener implements Animator.AnimatorListener {
    /**
     * Values 0, 1 and 2 have their own branches, and every other value takes the SubscribeActivity
     * branch.
     */
    public final int type;

    /**
     * Cast in each callback to the class its type expects, so a mismatch throws ClassCastException
     * only when an event reaches that branch.
     */
    public final BaseActivity activity;


    public ActivityAnimatorListener(BaseActivity baseActivity, int type) {
        this.type = type;
        activity = baseActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only type 0 reacts here: a cancel puts ivRefresh back to a rotation of 0 degrees.
        switch (type) {
            case 0: {
                ((RealtimeLocatorActivity) activity).getBinding().ivRefresh.setRotation(0f);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Type 0 does nothing on end, while types 1, 2 and the rest set the activity's animator
        // field to null.
        switch (type) {
            case 0:
                break;
            case 1: {
                ((SubsRetentionActivity) activity).animator = null;
                return;
            }
            case 2: {
                SubsTrialActivity trialActivity = (SubsTrialActivity) activity;
                trialActivity.animator = null;
                // Clickability and isReady are both switched on in this step, right after animator
                // is cleared.
                trialActivity.getBinding().button.setClickable(true);
                trialActivity.isReady = true;
                return;
            }
            default:
                ((SubscribeActivity) activity).animator = null;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    /**
     * The type 2 button stays unclickable until the animation ends.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        BaseActivity baseActivity = activity;
        switch (type) {
            case 0:
                break;
            // Type 1 shows the button and makes it clickable as soon as the animation starts.
            case 1: {
                ((SubsRetentionActivity) baseActivity).getBinding().button.setVisibility(View.VISIBLE);
                ((SubsRetentionActivity) baseActivity).getBinding().button.setClickable(true);
                return;
            }
            case 2: {
                ((SubsTrialActivity) baseActivity).getBinding().button.setVisibility(View.VISIBLE);
                return;
            }
            // The default branch reveals subBack and makes it clickable as the animation starts.
            default: {
                SubscribeActivity subscribeActivity = (SubscribeActivity) baseActivity;
                subscribeActivity.getBinding().subBack.setVisibility(View.VISIBLE);
                subscribeActivity.getBinding().subBack.setClickable(true);
                return;
            }
        }
    }
}
