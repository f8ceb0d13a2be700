package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;

/** Runs after the free-trial page is laid out: the scroll mask shows only while more content lies below. */
public final class TrialPostRunnable implements Runnable {
    public final SubsTrialActivity activity;
    public final int kind;

    public TrialPostRunnable(SubsTrialActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        boolean more = activity.getBinding().scrollView.canScrollVertically(1);
        activity.getBinding().viewScrollMask.setVisibility(more ? View.VISIBLE : View.INVISIBLE);
    }
}
