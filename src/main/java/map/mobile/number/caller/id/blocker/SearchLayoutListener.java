/*
 * One-shot layout listener that starts the number search animation setup once its view has been
 * laid out.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.databinding.ViewSearchNumberBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;

public final class SearchLayoutListener implements View.OnLayoutChangeListener {
    public final NumberSearchAnimationView animationView;
    public final BaseActivity activity;
    public final ViewSearchNumberBinding binding;

    public SearchLayoutListener(NumberSearchAnimationView animationView, BaseActivity activity, ViewSearchNumberBinding binding) {
        this.animationView = animationView;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps runWhenLaidOut from running again on later layout passes,
        // including any the setup itself triggers; the view's new and old bounds are not used.
        v.removeOnLayoutChangeListener(this);
        NumberSearchAnimationView.runWhenLaidOut(animationView, activity, binding);
    }
}
