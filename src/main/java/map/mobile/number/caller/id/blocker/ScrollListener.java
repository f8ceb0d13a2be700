package map.mobile.number.caller.id.blocker;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;

/** Scroll listener of the free-trial page: hides the bottom scroll mask once the end is reached. */
public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final SubsTrialActivity activity;

    public ScrollListener(SubsTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean more = v.canScrollVertically(1);
        activity.getBinding().viewScrollMask.setVisibility(more ? View.VISIBLE : View.INVISIBLE);
    }
}
