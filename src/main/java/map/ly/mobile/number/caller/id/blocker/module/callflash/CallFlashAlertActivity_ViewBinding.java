/*
 * Connects CallFlashAlertActivity's annotated fields and click handlers to the inflated layout.
 * The constructor looks up each required view in source by id, casts it to the field's type and
 * stores it on the target; the four clickable views also get a CallFlashClickListener and are
 * remembered here. unbind undoes both steps, nulling every field on the activity and detaching the
 * four listeners, and it can run only once per binding.
 */
package map.ly.mobile.number.caller.id.blocker.module.callflash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kyleduo.switchbutton.SwitchButton;

import map.mobile.number.caller.id.blocker.CallFlashClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;

public class CallFlashAlertActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; nulled by unbind, which then refuses a second call.
     */
    public CallFlashAlertActivity target;
    /**
     * References to the four clickable views, kept so unbind can detach their listeners after the
     * activity's own fields are nulled.
     */
    public View mIvBackView;
    public View mRlFlashAlertView;
    public View mLlFlashFrequencyModeView;
    public View mTvTestView;

    /**
     * Reads and writes views, so it is meant to run on the main thread.
     */
    @UiThread
    public CallFlashAlertActivity_ViewBinding(CallFlashAlertActivity target, View source) {
        this.target = target;
        // The description string names both the field and the click method bound to this view, and
        // it is passed to ViewFinder along with the id.
        View view = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onIvBackClicked'", R.id.iv_back);
        target.mIvBack = ViewFinder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.mIvBackView = view;
        // Each clickable view gets its own listener index, 0 to 3 in binding order: back button,
        // flash alert row, frequency mode row and test button.
        view.setOnClickListener(new CallFlashClickListener(target, 0));
        // Views with no click method are found and cast in one expression and need no reference
        // kept for unbind.
        target.mClFlashFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClFlashFrequency'", R.id.cl_flash_frequency), R.id.cl_flash_frequency, "field 'mClFlashFrequency'", ConstraintLayout.class);
        // The local view is reused for each clickable view, so it must be stored in its field
        // before the next lookup overwrites it.
        view = ViewFinder.findRequiredView(source, "field 'mRlFlashAlert' and method 'onViewClicked'", R.id.rl_flash_alert);
        target.mRlFlashAlert = ViewFinder.castView(view, R.id.rl_flash_alert, "field 'mRlFlashAlert'", LinearLayout.class);
        this.mRlFlashAlertView = view;
        view.setOnClickListener(new CallFlashClickListener(target, 1));
        target.mSwitchBlinkWhileUsingPhone = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mSwitchBlinkWhileUsingPhone'", R.id.switch_blink_while_using_phone), R.id.switch_blink_while_using_phone, "field 'mSwitchBlinkWhileUsingPhone'", SwitchButton.class);
        target.mRlBlinkWhileUsingPhone = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRlBlinkWhileUsingPhone'", R.id.rl_blink_while_using_phone), R.id.rl_blink_while_using_phone, "field 'mRlBlinkWhileUsingPhone'", RelativeLayout.class);
        target.mSwitchShakeToStopBlinking = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mSwitchShakeToStopBlinking'", R.id.switch_shake_to_stop_blinking), R.id.switch_shake_to_stop_blinking, "field 'mSwitchShakeToStopBlinking'", SwitchButton.class);
        target.mRlShakeToStopBlinking = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRlShakeToStopBlinking'", R.id.rl_shake_to_stop_blinking), R.id.rl_shake_to_stop_blinking, "field 'mRlShakeToStopBlinking'", RelativeLayout.class);
        target.mTvFlashFrequencyMode = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvFlashFrequencyMode'", R.id.tv_flash_frequency_mode), R.id.tv_flash_frequency_mode, "field 'mTvFlashFrequencyMode'", TextView.class);
        view = ViewFinder.findRequiredView(source, "field 'mLlFlashFrequencyMode' and method 'onViewClicked'", R.id.ll_flash_frequency_mode);
        target.mLlFlashFrequencyMode = ViewFinder.castView(view, R.id.ll_flash_frequency_mode, "field 'mLlFlashFrequencyMode'", LinearLayout.class);
        this.mLlFlashFrequencyModeView = view;
        view.setOnClickListener(new CallFlashClickListener(target, 2));
        target.mTvFlashFrequency1 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvFlashFrequency1'", R.id.tv_flash_frequency_1), R.id.tv_flash_frequency_1, "field 'mTvFlashFrequency1'", TextView.class);
        target.mTvFlashFrequencyMs = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvFlashFrequencyMs'", R.id.tv_flash_frequency_ms), R.id.tv_flash_frequency_ms, "field 'mTvFlashFrequencyMs'", TextView.class);
        target.mSeekbarSpeed = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mSeekbarSpeed'", R.id.seekbar_speed), R.id.seekbar_speed, "field 'mSeekbarSpeed'", AppCompatSeekBar.class);
        view = ViewFinder.findRequiredView(source, "field 'mTvTest' and method 'onViewClicked'", R.id.tv_test);
        target.mTvTest = ViewFinder.castView(view, R.id.tv_test, "field 'mTvTest'", TextView.class);
        this.mTvTestView = view;
        view.setOnClickListener(new CallFlashClickListener(target, 3));
        target.mSwitchFlashAlert = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mSwitchFlashAlert'", R.id.switch_flash_alert), R.id.switch_flash_alert, "field 'mSwitchFlashAlert'", SwitchButton.class);
        // The remaining lookups fill the native ad block's views; they only get fields and no
        // listener.
        target.mMediaViewAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mMediaViewAd'", R.id.mediaView_ad), R.id.mediaView_ad, "field 'mMediaViewAd'", MediaView.class);
        target.mImageAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mImageAd'", R.id.iv_image_ad), R.id.iv_image_ad, "field 'mImageAd'", ImageView.class);
        target.mTvTitleAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvTitleAd'", R.id.tv_title_ad), R.id.tv_title_ad, "field 'mTvTitleAd'", TextView.class);
        target.mTvDescribeAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvDescribeAd'", R.id.tv_describe_ad), R.id.tv_describe_ad, "field 'mTvDescribeAd'", TextView.class);
        target.mRatingBarAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRatingBarAd'", R.id.rating_bar_ad), R.id.rating_bar_ad, "field 'mRatingBarAd'", RatingBar.class);
        target.mRatingNumAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRatingNumAd'", R.id.rating_num_ad), R.id.rating_num_ad, "field 'mRatingNumAd'", TextView.class);
        target.mBtnAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mBtnAd'", R.id.btn_ad), R.id.btn_ad, "field 'mBtnAd'", Button.class);
        target.mNativeAdViewAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mNativeAdViewAd'", R.id.unifiedNativeAdView_ad), R.id.unifiedNativeAdView_ad, "field 'mNativeAdViewAd'", NativeAdView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // Copied to a local because the field is cleared just below.
        CallFlashAlertActivity callFlashAlertActivity = this.target;
        // A null target means unbind has already run, so a second call fails instead of touching
        // released views.
        if (callFlashAlertActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;
        // Nulling the activity's fields drops its references to the view tree, so code that still
        // runs afterwards, such as the permission runnables, must check for null.
        callFlashAlertActivity.mIvBack = null;
        callFlashAlertActivity.mClFlashFrequency = null;
        callFlashAlertActivity.mRlFlashAlert = null;
        callFlashAlertActivity.mSwitchBlinkWhileUsingPhone = null;
        callFlashAlertActivity.mRlBlinkWhileUsingPhone = null;
        callFlashAlertActivity.mSwitchShakeToStopBlinking = null;
        callFlashAlertActivity.mRlShakeToStopBlinking = null;
        callFlashAlertActivity.mTvFlashFrequencyMode = null;
        callFlashAlertActivity.mLlFlashFrequencyMode = null;
        callFlashAlertActivity.mTvFlashFrequency1 = null;
        callFlashAlertActivity.mTvFlashFrequencyMs = null;
        callFlashAlertActivity.mSeekbarSpeed = null;
        callFlashAlertActivity.mTvTest = null;
        callFlashAlertActivity.mSwitchFlashAlert = null;
        callFlashAlertActivity.mMediaViewAd = null;
        callFlashAlertActivity.mImageAd = null;
        callFlashAlertActivity.mTvTitleAd = null;
        callFlashAlertActivity.mTvDescribeAd = null;
        callFlashAlertActivity.mRatingBarAd = null;
        callFlashAlertActivity.mRatingNumAd = null;
        callFlashAlertActivity.mBtnAd = null;
        callFlashAlertActivity.mNativeAdViewAd = null;

        // Listeners are cleared through the copies kept here, because the activity's fields are
        // already null.
        this.mIvBackView.setOnClickListener(null);
        this.mIvBackView = null;
        this.mRlFlashAlertView.setOnClickListener(null);
        this.mRlFlashAlertView = null;
        this.mLlFlashFrequencyModeView.setOnClickListener(null);
        this.mLlFlashFrequencyModeView = null;
        this.mTvTestView.setOnClickListener(null);
        this.mTvTestView = null;
    }
}
