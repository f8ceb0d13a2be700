package map.mobile.number.caller.id.blocker;

import android.graphics.drawable.Drawable;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;

/**
 * Click listener of the feedback screen's problem-type selector (kind 3): opens the option list
 * with the expanded-state icon, or folds it again when it is open.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ClickDispatcher(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = (FeedbackActivity) owner;
        if (activity.getBinding().rvOptions.getVisibility() == View.VISIBLE) {
            activity.collapseOptions();
            return;
        }
        activity.getBinding().rvOptions.setVisibility(View.VISIBLE);
        activity.getBinding().tvOptionSelector.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, (Drawable) extra, null);
        activity.getBinding().tvOptionSelector.setSelected(true);
    }
}
