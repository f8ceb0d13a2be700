/*
 * Looks up each view of the booster screen inside a root view and stores it in a field of the
 * given BoosterActivity, then clears those fields again on unbind. The constructor runs on the UI
 * thread after the layout holding these ids exists. Every lookup goes through ViewFinder's
 * required-view calls, together with a label naming the field it fills. The back icon is the only
 * view this binding keeps for itself, because it alone gets a click listener, a BackClickListener
 * built from the activity and 0. unbind clears every field and that listener, and it can succeed
 * only once.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.natives.NativeAdTemplateView;

import map.mobile.number.caller.id.blocker.BackClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;
import map.ly.mobile.number.caller.id.blocker.ui.view.OutterCircleBar;
import map.ly.mobile.number.caller.id.blocker.ui.view.SkinInnnerCircleView;

public class BoosterActivity_ViewBinding
        implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public BoosterActivity target;

    /**
     * Kept apart from target.mIvBack so that unbind can still reach the view and detach its
     * listener while clearing the activity's fields.
     */
    public View ivBackView;

    @UiThread
    public BoosterActivity_ViewBinding(BoosterActivity target, View source) {
        this.target = target;

        // Each label passed to ViewFinder names the activity field being bound, so every lookup
        // carries the id and its field name together.
        target.mIvBgBoost = ViewFinder.findRequiredViewAsType(source, R.id.iv_bg_boost, "field 'mIvBgBoost'", ImageView.class);

        target.mOcbFgBoost = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mOcbFgBoost'", R.id.ocb_fg_boost), R.id.ocb_fg_boost, "field 'mOcbFgBoost'", OutterCircleBar.class);

        target.mInBoost = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mInBoost'", R.id.in_boost), R.id.in_boost, "field 'mInBoost'", SkinInnnerCircleView.class);

        target.mRlKnob1 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRlKnob1'", R.id.rl_knob_1), R.id.rl_knob_1, "field 'mRlKnob1'", RelativeLayout.class);

        target.mNativeAdTemplateView = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mNativeAdTemplateView'", R.id.native_ad_template_view), R.id.native_ad_template_view, "field 'mNativeAdTemplateView'", NativeAdTemplateView.class);

        target.mSeekbarVolume = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mSeekbarVolume'", R.id.seekbar_volume), R.id.seekbar_volume, "field 'mSeekbarVolume'", SeekBar.class);

        target.mScrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mScrollView'", R.id.scrollView), R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);

        // The back icon is looked up once and the same view is used for the mIvBack cast and for
        // the click listener. Its label names both the field and onViewClicked.
        View backButton = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onViewClicked'", R.id.iv_back);

        target.mIvBack = ViewFinder.castView(backButton, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.ivBackView = backButton;

        // The listener holds a reference to the activity, so unbind must remove it along with the
        // fields.
        backButton.setOnClickListener(new BackClickListener(target, 0));

        target.mClToolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClToolbar'", R.id.cl_toolbar), R.id.cl_toolbar, "field 'mClToolbar'", LinearLayout.class);

        target.mTvShow = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvShow'", R.id.tv_show), R.id.tv_show, "field 'mTvShow'", TextView.class);

        target.mIvKnob = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvKnob'", R.id.iv_knob), R.id.iv_knob, "field 'mIvKnob'", ImageView.class);

        target.mClKnob = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClKnob'", R.id.cl_knob), R.id.cl_knob, "field 'mClKnob'", ConstraintLayout.class);

        target.mTvVolume1 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvVolume1'", R.id.tv_volume_1), R.id.tv_volume_1, "field 'mTvVolume1'", TextView.class);

        target.mTvVolume2 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvVolume2'", R.id.tv_volume_2), R.id.tv_volume_2, "field 'mTvVolume2'", TextView.class);

        target.mClControl = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClControl'", R.id.cl_control), R.id.cl_control, "field 'mClControl'", ConstraintLayout.class);
    }


    @Override
    public final void unbind() {
        // Copies the reference to a local so the fields can still be cleared through it after
        // this.target is set to null.
        BoosterActivity target = this.target;

        if (target != null) {
            // Nulling this first marks the binding as spent, so a later unbind call takes the else
            // branch and throws IllegalStateException.
            this.target = null;

            target.mIvBgBoost = null;
            target.mOcbFgBoost = null;
            target.mInBoost = null;
            target.mRlKnob1 = null;
            target.mNativeAdTemplateView = null;
            target.mSeekbarVolume = null;
            target.mScrollView = null;
            target.mIvBack = null;
            target.mClToolbar = null;
            target.mTvShow = null;
            target.mIvKnob = null;
            target.mClKnob = null;
            target.mTvVolume1 = null;
            target.mTvVolume2 = null;
            target.mClControl = null;

            // Detaching the click listener stops the back view from keeping the BackClickListener,
            // and through it the activity.
            this.ivBackView.setOnClickListener((View.OnClickListener) null);
            this.ivBackView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
