/*
 * Looks up each of SettingActivity's views in the source view by id, casts it to its field type
 * and stores it on the activity. Six clickable views each get a SettingClickListener built with
 * the activity and an index from 0 to 5, and these views are also kept in this binding's own
 * fields so their listeners can be removed later. unbind may run only once: it clears target,
 * nulls every activity field set here and detaches the six listeners. A second call throws
 * IllegalStateException.
 */
package map.ly.mobile.number.caller.id.blocker.module.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;

import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.SettingClickListener;
import map.mobile.number.caller.id.blocker.ViewFinder;

/**
 * Binds SettingActivity's views from source and wires its clicks: back, country, rating,
 * feedback, privacy policy and share. unbind undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * are already cleared.
     */
    public SettingActivity target;
    /**
     * These six are held only so unbind can detach their listeners. The rating row in ratingView
     * has no field on the activity at all.
     */
    private View backView;
    private View countryView;
    private View ratingView;
    private View feedbackView;
    private View policyView;
    private View shareView;

    /**
     * Reads and changes views, so it has to run on the UI thread, typically from the activity's
     * setup right after its layout is set.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        View view;
        // A clickable view is looked up as a plain View first, so the same object can be cast into
        // the typed activity field and also kept in backView for unbind.
        view = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onIvBackClicked'", R.id.iv_back);
        target.mIvBack = ViewFinder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // Index 0 marks the back button. The other clickable views below get 2 for feedback, 3 for
        // policy, 1 for country, 4 for share and 5 for rating.
        view.setOnClickListener(new SettingClickListener(target, 0));
        // Display-only views are looked up and cast in one call, because this binding needs no
        // reference of its own to them.
        target.mTvHour = ViewFinder.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
        target.mTvMinute = ViewFinder.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
        target.mTvSecond = ViewFinder.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
        target.mTvSubsTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_subs_title, "field 'mTvSubsTitle'", TextView.class);
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        target.mRlCallerId = ViewFinder.findRequiredViewAsType(source, R.id.rl_caller_id, "field 'mRlCallerId'", RelativeLayout.class);
        target.mRlShowAfterCallDetails = ViewFinder.findRequiredViewAsType(source, R.id.rl_show_after_call_details, "field 'mRlShowAfterCallDetails'", RelativeLayout.class);
        target.mRlFlashShake = ViewFinder.findRequiredViewAsType(source, R.id.rl_flash_shake, "field 'mRlFlashShake'", RelativeLayout.class);
        target.mRlBlinkWhileUsingPhone = ViewFinder.findRequiredViewAsType(source, R.id.rl_blink_while_using_phone, "field 'mRlBlinkWhileUsingPhone'", RelativeLayout.class);
        // Feedback row, index 2.
        view = ViewFinder.findRequiredView(source, "field 'mRlFeedback' and method 'onViewClicked'", R.id.rl_feedback);
        target.mRlFeedback = ViewFinder.castView(view, R.id.rl_feedback, "field 'mRlFeedback'", LinearLayout.class);
        feedbackView = view;
        view.setOnClickListener(new SettingClickListener(target, 2));
        // Privacy policy row, index 3.
        view = ViewFinder.findRequiredView(source, "field 'mRlPolicy' and method 'onViewClicked'", R.id.rl_policy);
        target.mRlPolicy = ViewFinder.castView(view, R.id.rl_policy, "field 'mRlPolicy'", LinearLayout.class);
        policyView = view;
        view.setOnClickListener(new SettingClickListener(target, 3));
        // Country row, index 1. Its label is mTvCountry below, which CountryTextUpdater and
        // SettingsUiUpdate write to.
        view = ViewFinder.findRequiredView(source, "field 'mRlCountryContent' and method 'onRlCountryContentClicked'", R.id.rl_country_content);
        target.mRlCountryContent = ViewFinder.castView(view, R.id.rl_country_content, "field 'mRlCountryContent'", LinearLayout.class);
        countryView = view;
        view.setOnClickListener(new SettingClickListener(target, 1));
        // The switches are only stored here and get no listener from this binding. SettingCallback
        // and SettingsUiUpdate set them with setCheckedNoEvent.
        target.mSwitchShowAfterCallDetails = ViewFinder.findRequiredViewAsType(source, R.id.switch_show_after_call_details, "field 'mSwitchShowAfterCallDetails'", SwitchButton.class);
        target.mTvCountry = ViewFinder.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
        target.mLlToolbar = ViewFinder.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolbar'", LinearLayout.class);
        target.mRlFlashAlert = ViewFinder.findRequiredViewAsType(source, R.id.rl_flash_alert, "field 'mRlFlashAlert'", LinearLayout.class);
        target.mIvSubsStart = ViewFinder.findRequiredViewAsType(source, R.id.iv_subs_start, "field 'mIvSubsStart'", ImageView.class);
        target.mSwitchFlashAlert = ViewFinder.findRequiredViewAsType(source, R.id.switch_flash_alert, "field 'mSwitchFlashAlert'", SwitchButton.class);
        target.mSwitchShakeToStop = ViewFinder.findRequiredViewAsType(source, R.id.switch_shake_to_stop_blinking, "field 'mSwitchShakeToStop'", SwitchButton.class);
        target.mSwitchBlinkWhileUsingPhone = ViewFinder.findRequiredViewAsType(source, R.id.switch_blink_while_using_phone, "field 'mSwitchBlinkWhileUsingPhone'", SwitchButton.class);
        target.mSwitchCallId = ViewFinder.findRequiredViewAsType(source, R.id.switch_caller_id, "field 'mSwitchCallId'", SwitchButton.class);
        // Share row, index 4.
        view = ViewFinder.findRequiredView(source, "field 'mRlShare' and method 'onViewClicked'", R.id.rl_share);
        target.mRlShare = ViewFinder.castView(view, R.id.rl_share, "field 'mRlShare'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new SettingClickListener(target, 4));
        // SubscriptionCountDownTimer shows and hides this group while it writes mTvHour, mTvMinute
        // and mTvSecond.
        target.mGroupTimer = ViewFinder.findRequiredViewAsType(source, R.id.group_timer, "field 'mGroupTimer'", Group.class);
        target.mClSubs = ViewFinder.findRequiredViewAsType(source, R.id.cl_subs, "field 'mClSubs'", ConstraintLayout.class);
        // The rating row is looked up only to attach index 5 and to keep it in ratingView for
        // unbind. Nothing is cast or stored on the activity.
        view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.rlRatingBestAs);
        ratingView = view;
        view.setOnClickListener(new SettingClickListener(target, 5));
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the activity's fields
        // can still be nulled below. The null check makes a second unbind throw instead of failing
        // later on the nulled listener views.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to its views. Code that runs after this, such as
        // CountryTextUpdater and SettingsUiUpdate, checks for null before it touches them.
        target.mIvBack = null;
        target.mTvHour = null;
        target.mTvMinute = null;
        target.mTvSecond = null;
        target.mTvSubsTitle = null;
        target.mTvTitle = null;
        target.mRlCallerId = null;
        target.mRlShowAfterCallDetails = null;
        target.mRlFlashShake = null;
        target.mRlBlinkWhileUsingPhone = null;
        target.mRlFeedback = null;
        target.mRlPolicy = null;
        target.mRlCountryContent = null;
        target.mSwitchShowAfterCallDetails = null;
        target.mTvCountry = null;
        target.mLlToolbar = null;
        target.mRlFlashAlert = null;
        target.mIvSubsStart = null;
        target.mSwitchFlashAlert = null;
        target.mSwitchShakeToStop = null;
        target.mSwitchBlinkWhileUsingPhone = null;
        target.mSwitchCallId = null;
        target.mRlShare = null;
        target.mGroupTimer = null;
        target.mClSubs = null;

        // The listeners were built with the activity, so each one is detached before its view
        // reference is dropped.
        backView.setOnClickListener(null);
        backView = null;
        countryView.setOnClickListener(null);
        countryView = null;
        ratingView.setOnClickListener(null);
        ratingView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        policyView.setOnClickListener(null);
        policyView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
