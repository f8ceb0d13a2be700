/*
 * Runs the settings screen. It has switches for caller ID, after-call details, flash alert,
 * shake-to-stop and blink-while-using-phone, plus rows for country, rating, feedback, privacy
 * policy and sharing. Each switch writes a preference through AppUtils3, but turning one on first
 * asks for the camera or overlay permission when that switch needs it. Overlay grants come back
 * through onActivityResult, either directly or through pendingOverlayAction. onResume re-reads
 * preferences and permissions, forces switches and preferences off where the overlay or camera
 * permission is missing, and chooses between the subscribed layout and a background subscription
 * check. onDestroy disposes the Rx subscriptions and cancels the countdown timer.
 */
package map.ly.mobile.number.caller.id.blocker.module.setting;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;

import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.CallbackAdapter;
import map.mobile.number.caller.id.blocker.DialogTexts;
import map.mobile.number.caller.id.blocker.SubscriberWrapper;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.RunnableListener;
import map.mobile.number.caller.id.blocker.CoordinateConverter;
import map.mobile.number.caller.id.blocker.AppWebView;
import map.mobile.number.caller.id.blocker.ObservableSubscription;
import map.mobile.number.caller.id.blocker.AdController2;
import map.mobile.number.caller.id.blocker.AdFormat;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.mobile.number.caller.id.blocker.ActivityHelper;
import map.mobile.number.caller.id.blocker.ViewClickListener2;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.DialogButtonType;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.SettingAction;
import map.mobile.number.caller.id.blocker.PermissionCallback;
import map.mobile.number.caller.id.blocker.ServiceRegistry;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.DialogClickListener;
import map.mobile.number.caller.id.blocker.Disposable2;
import map.mobile.number.caller.id.blocker.DialogBuilder;
import map.mobile.number.caller.id.blocker.StringDecoder;
import map.mobile.number.caller.id.blocker.PermissionSource;
import map.mobile.number.caller.id.blocker.AdManager2;
import map.mobile.number.caller.id.blocker.PermissionRequester;
import map.mobile.number.caller.id.blocker.IconHolder;
import map.mobile.number.caller.id.blocker.AlertDialogWrapper;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.choosecountry.IsdCodeActivity;
import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;
import map.ly.mobile.number.caller.id.blocker.module.rating.RatingDialog;
import map.mobile.number.caller.id.blocker.DismissListener;
import map.mobile.number.caller.id.blocker.PermissionRequest2;
import map.mobile.number.caller.id.blocker.ActivityStopHelper;
import map.mobile.number.caller.id.blocker.ResultCallback5;
import map.mobile.number.caller.id.blocker.PermissionUtils;
import map.mobile.number.caller.id.blocker.ContextHelper;

/**
 * This one listener serves all five switches; onCheckedChanged tells them apart by view id.
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static final int SETTING_CONSTANT = 0;

    /**
     * ButterKnife fills these fields by view id from the layout. They are not private because
     * ButterKnife cannot bind private fields.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_hour)
    TextView mTvHour;

    @BindView(R.id.tv_minute)
    TextView mTvMinute;

    @BindView(R.id.tv_second)
    TextView mTvSecond;

    @BindView(R.id.tv_subs_title)
    TextView mTvSubsTitle;

    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;

    @BindView(R.id.rl_caller_id)
    RelativeLayout mRlCallerId;

    @BindView(R.id.rl_show_after_call_details)
    RelativeLayout mRlShowAfterCallDetails;

    @BindView(R.id.rl_flash_shake)
    RelativeLayout mRlFlashShake;

    @BindView(R.id.rl_blink_while_using_phone)
    RelativeLayout mRlBlinkWhileUsingPhone;

    @BindView(R.id.rl_feedback)
    LinearLayout mRlFeedback;

    @BindView(R.id.rl_policy)
    LinearLayout mRlPolicy;

    @BindView(R.id.rl_country_content)
    LinearLayout mRlCountryContent;

    @BindView(R.id.switch_show_after_call_details)
    SwitchButton mSwitchShowAfterCallDetails;

    @BindView(R.id.tv_country)
    TextView mTvCountry;

    @BindView(R.id.ll_toolbar)
    LinearLayout mLlToolbar;

    @BindView(R.id.rl_flash_alert)
    LinearLayout mRlFlashAlert;

    @BindView(R.id.iv_subs_start)
    ImageView mIvSubsStart;

    @BindView(R.id.switch_flash_alert)
    SwitchButton mSwitchFlashAlert;

    @BindView(R.id.switch_shake_to_stop_blinking)
    SwitchButton mSwitchShakeToStop;

    @BindView(R.id.switch_blink_while_using_phone)
    SwitchButton mSwitchBlinkWhileUsingPhone;

    @BindView(R.id.switch_caller_id)
    SwitchButton mSwitchCallId;

    @BindView(R.id.rl_share)
    LinearLayout mRlShare;

    @BindView(R.id.group_timer)
    Group mGroupTimer;

    @BindView(R.id.cl_subs)
    ConstraintLayout mClSubs;
    /**
     * Cancelled in both onResume and onDestroy; only onDestroy also clears the reference.
     */
    public SubscriptionCountDownTimer countDownTimer = null;

    /**
     * Replaced on each loadSubscriptionState call and disposed in onDestroy.
     */
    public Disposable2 rxSubscriptionTimer;
    /**
     * Started in onResume only when the user is not subscribed, and disposed both before a new one
     * starts and in onDestroy.
     */
    public Disposable2 rxSubscriptionCheck = null;

    /**
     * Set by checkOverlayPermission when drawing over other apps is not allowed. It runs when a
     * result with request code 888 arrives and the overlay permission is granted by then.
     */
    public Runnable pendingOverlayAction;

    @Override
    public final void loadSubscriptionState() {
        // The previous subscription is disposed before it is replaced, so repeated calls leave at
        // most one of these running.
        if (this.rxSubscriptionTimer != null && !this.rxSubscriptionTimer.isDisposed()) {
            this.rxSubscriptionTimer.dispose();
        }
        CallbackAdapter adapter = new CallbackAdapter(this, 26);
        SubscriberWrapper wrapper2 = new SubscriberWrapper(adapter);
        // The returned Disposable is kept so that the next call and onDestroy can dispose it.
        this.rxSubscriptionTimer = wrapper2.subscribeOn(ServiceRegistry.REGISTRY)
                .subscribeWithSubscriber(CoordinateConverter.observeScheduler);
    }

    @Override
    public final void initData() {}

    @Override
    public final void bindSwitchListeners() {
        // Every switch reports to this activity. Code that only wants to show a state without
        // re-running the handler uses the NoEvent setters of SwitchButton.
        this.mSwitchCallId.setOnCheckedChangeListener(this);
        this.mSwitchBlinkWhileUsingPhone.setOnCheckedChangeListener(this);
        this.mSwitchShakeToStop.setOnCheckedChangeListener(this);
        this.mSwitchShowAfterCallDetails.setOnCheckedChangeListener(this);
        this.mSwitchFlashAlert.setOnCheckedChangeListener(this);
    }

    @Override
    public final void initViews() {
        // Logs the page view, then applies the status-bar style, dark-mode handling and
        // transparency in that order before setting the title and the subscription row's click
        // handler.
        AnalyticsHelper.trackEventFromApp("settings_page_display");
        StatusBarUtils.applyStatusBarStyle(this);
        StatusBarUtils.applyDarkModeStrategy(this);
        StatusBarUtils.makeStatusBarTransparent(this);
        this.mTvTitle.setText(R.string.settings_);
        this.mClSubs.setOnClickListener(new ViewClickListener2(this, 20));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_setting_xml;
    }

    public final void setCallerScreenEnabled(boolean enabled) {
        // The "call_screen" preference is always written. The live controller is only told when
        // AdManager2.controller exists; otherwise the change waits in the preference alone.
        AppUtils3.putBooleanPref(this.context, "call_screen", enabled);
        AdController2 adController = AdManager2.controller;
        if (adController == null) {
            return;
        }
        adController.delegate.setEnabled(enabled);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are checked in order, and any code that matches no branch goes to super.
        // Example: code 888 with a null pendingOverlayAction, or code 232 with a cancelled result,
        // ends in super.onActivityResult.
        if (requestCode == 13455) {
            // The follow-up is posted on the caller-ID switch with a 500 ms delay rather than run
            // inline.
            this.mSwitchCallId.postDelayed(new SettingCallback(this, 8), 500L);
        } else if (requestCode == 11012) {
            // Caller ID is only turned on if the overlay permission was actually granted.
            // setCheckedNoEvent moves the switch without calling onCheckedChanged again. If the
            // permission was refused, nothing changes here.
            if (PermissionUtils.canDrawOverlayWithPermissions(this)) {
                setCallerScreenEnabled(true);
                AdController2 adController = AdManager2.controller;
                if (adController != null) {
                    adController.delegate.refresh();
                }
                Toast.makeText(this.context, R.string.caller_screen_enabled_, Toast.LENGTH_SHORT).show();
                this.mSwitchCallId.setCheckedNoEvent(true);
            }
        } else if (requestCode == 11032) {
            // Same check as for caller ID, but here only the after-call-details preference, the
            // toast and the switch are updated.
            if (PermissionUtils.canDrawOverlayWithPermissions(this)) {
                AppUtils3.putBooleanPref(this.context, "show_after_call_details", true);
                Toast.makeText(this.context, R.string.caller_screen_enabled_, Toast.LENGTH_SHORT).show();
                this.mSwitchShowAfterCallDetails.setCheckedNoEvent(true);
            }
        } else if (requestCode == 888 && this.pendingOverlayAction != null) {
            // If the overlay permission is still missing, SettingAction variant 0 is posted after
            // 500 ms on a new Handler instead of running the stored action.
            if (Settings.canDrawOverlays(this)) {
                this.pendingOverlayAction.run();
            } else {
                new Handler().postDelayed(new SettingAction(this, 0), 500L);
            }
        } else if (requestCode == 232 && resultCode == RESULT_OK) {
            // The country picker stored its choice in CountrySelection: save it as the default.
            disposables.add(new SubscriberWrapper(new AdManager(this, 6)).subscribeOn(ServiceRegistry.REGISTRY)
                    .subscribeWithSubscriber(CoordinateConverter.ERROR_HANDLER));
        } else {
            // Every other request code goes to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The camera-based switches (blink, flash alert, shake-to-stop) ask for CAMERA only when
        // turning on. A refused request returns before the preference is written, while turning
        // off always saves at once.
        switch (buttonView.getId()) {
            case R.id.switch_blink_while_using_phone:
                // This branch checks the camera permission against this.activity, while flash
                // alert and shake-to-stop check against this.
                if (isChecked && !PhoneUtils.hasPermissions(this.activity, "android.permission.CAMERA")) {
                    PermissionUtils.requestPermissions(new String[]{"android.permission.CAMERA"},
                            new SettingCallback(this, 9),
                            new SettingAction(this, 1),
                            new SettingCallback(this, 10),
                            this.activity);
                    return;
                }
                AppUtils3.putBooleanPref(this.context, "blink_while_using_phone", isChecked);
                if (isChecked) {
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "blink_while_using_on");
                    return;
                } else {
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "blink_while_using_off");
                    return;
                }
            case R.id.switch_caller_id:
                // There are three cases. Turning on with overlay allowed enables the caller screen
                // at once. Turning on without it defers to checkOverlayPermission. Turning off
                // always disables it and logs "caller_id_off".
                if (isChecked && PermissionUtils.canDrawOverlayWithPermissions(this)) {
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "caller_id_on");
                    setCallerScreenEnabled(true);
                    AdController2 adController = AdManager2.controller;
                    if (adController != null) {
                        adController.delegate.refresh();
                    }
                    this.mSwitchCallId.setChecked(true);
                    return;
                } else if (isChecked) {
                    // SettingCallback variant 4 is the action run once overlay access is granted.
                    // No preference is written on this path.
                    checkOverlayPermission(new SettingCallback(this, 4));
                    return;
                } else {
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "caller_id_off");
                    setCallerScreenEnabled(false);
                    this.mSwitchCallId.setChecked(false);
                    return;
                }
            case R.id.switch_flash_alert:
                if (isChecked && !PhoneUtils.hasPermissions(this, "android.permission.CAMERA")) {
                    PermissionUtils.requestPermissions(new String[]{"android.permission.CAMERA"},
                            new SettingCallback(this, 0),
                            new SettingCallback(this, 5),
                            new SettingCallback(this, 6),
                            this.activity);
                    return;
                } else {
                    if (isChecked) {
                        AnalyticsHelper.trackKeyValueEvent("settings_page_click", "flash_alert_on");
                    } else {
                        AnalyticsHelper.trackKeyValueEvent("settings_page_click", "flash_alert_off");
                    }
                    // Flash alert is stored as the string "open" or "close" rather than as a
                    // boolean.
                    String mode = isChecked ? "open" : "close";
                    AppUtils3.putStringPref(this.context, "flash_alert_mode", mode);
                    return;
                }
            case R.id.switch_shake_to_stop_blinking:
                if (isChecked && !PhoneUtils.hasPermissions(this, "android.permission.CAMERA")) {
                    PermissionUtils.requestPermissions(new String[]{"android.permission.CAMERA"},
                            new SettingCallback(this, 1),
                            new SettingCallback(this, 2),
                            new SettingCallback(this, 3),
                            this.activity);
                    return;
                } else {
                    // Written only when turning off or when CAMERA is already granted. onResume
                    // also forces this preference to false whenever CAMERA is missing.
                    AppUtils3.putBooleanPref(this.context, "shake_to_stop", isChecked);
                    if (isChecked) {
                        AnalyticsHelper.trackKeyValueEvent("settings_page_click", "shake_to_stop_on");
                        return;
                    } else {
                        AnalyticsHelper.trackKeyValueEvent("settings_page_click", "shake_to_stop_off");
                        return;
                    }
                }
            case R.id.switch_show_after_call_details:
                // Follows the same three-way pattern as caller ID, but it writes
                // "show_after_call_details" directly and waits for SettingCallback variant 7 when
                // the overlay permission is missing.
                final boolean finalIsChecked = isChecked;
                PermissionUtils.canDrawOverlayWithPermissions(this);
                if (finalIsChecked && PermissionUtils.canDrawOverlayWithPermissions(this)) {
                    AppUtils3.putBooleanPref(this.context, "show_after_call_details", true);
                    AdController2 adController = AdManager2.controller;
                    if (adController != null) {
                        adController.delegate.refresh();
                    }
                    this.mSwitchShowAfterCallDetails.setChecked(true);
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "call_details_on");
                } else if (finalIsChecked) {
                    checkOverlayPermission(new SettingCallback(this, 7));
                } else {
                    AppUtils3.putBooleanPref(this.context, "show_after_call_details", false);
                    this.mSwitchShowAfterCallDetails.setChecked(false);
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "call_details_off");
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        // Both subscriptions are disposed and the timer is cancelled before super.onDestroy, so
        // none of their callbacks reach the activity after it is destroyed.
        if (this.rxSubscriptionCheck != null && !this.rxSubscriptionCheck.isDisposed()) {
            this.rxSubscriptionCheck.dispose();
        }

        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (this.rxSubscriptionTimer != null && !this.rxSubscriptionTimer.isDisposed()) {
            this.rxSubscriptionTimer.dispose();
        }

        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PermissionUtils.canDrawOverlayWithPermissions(this);
        // Without overlay access, both overlay-dependent switches and their preferences are forced
        // off, and setCallerScreenEnabled(false) also informs the controller. With access, both
        // switches show their saved preferences. The NoEvent setters keep onCheckedChanged from
        // firing during this sync.
        if (!PermissionUtils.canDrawOverlayWithPermissions(this)) {
            this.mSwitchCallId.setCheckedImmediatelyNoEvent(false);
            setCallerScreenEnabled(false);

            this.mSwitchShowAfterCallDetails.setCheckedImmediatelyNoEvent(false);
            AppUtils3.putBooleanPref(this.context, "show_after_call_details", false);
        } else {
            this.mSwitchCallId.setCheckedImmediatelyNoEvent(AppUtils3.getBooleanPref(this.context, "call_screen", false));
            this.mSwitchShowAfterCallDetails.setCheckedImmediatelyNoEvent(AppUtils3.getBooleanPref(this.context, "show_after_call_details", false));
        }
        // Only shake-to-stop is forced off when CAMERA is missing. Blink-while-using-phone is
        // loaded from its preference with no camera check, and flash alert is not refreshed here.
        if (!PhoneUtils.hasPermissions(this.activity, "android.permission.CAMERA")) {
            this.mSwitchShakeToStop.setCheckedImmediatelyNoEvent(false);
            AppUtils3.putBooleanPref(this.context, "shake_to_stop", false);
        } else {
            this.mSwitchShakeToStop.setCheckedImmediatelyNoEvent(AppUtils3.getBooleanPref(this.context, "shake_to_stop", false));
        }
        this.mSwitchBlinkWhileUsingPhone.setCheckedImmediatelyNoEvent(AppUtils3.getBooleanPref(this.context, "blink_while_using_phone", false));
        // Any earlier check and timer are stopped first, so returning to the page does not stack a
        // second subscription check.
        if (this.rxSubscriptionCheck != null && !this.rxSubscriptionCheck.isDisposed()) {
            this.rxSubscriptionCheck.dispose();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Subscribed users get a plain "subscription" row: the timer group is hidden, the title is
        // 18 sp and the icon is the normal one. Otherwise a new check is started and kept in
        // rxSubscriptionCheck so it can be disposed later.
        if (AdConfig2.isSubscribed()) {
            this.mGroupTimer.setVisibility(View.GONE);
            this.mTvSubsTitle.setText(R.string.subscription);
            this.mIvSubsStart.setImageResource(R.drawable.ic_setting_subs_normal);
            this.mTvSubsTitle.setTextSize(18.0f);
        } else {
            this.rxSubscriptionCheck = new ObservableSubscription(new SubscriberWrapper(new ActivityHelper(this, 26)), new AdFormat(), 0)
                    .subscribeOn(ServiceRegistry.REGISTRY)
                    .subscribeWithSubscriber(CoordinateConverter.observeScheduler);
        }
    }

    @OnClick(R.id.rl_country_content)
    public void onRlCountryContentClicked() {
        // The result arrives with request code 232; onActivityResult saves the chosen country as
        // the default.
        startActivityForResult(new Intent(this.context, IsdCodeActivity.class), 232);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs after super.onStop.
        ActivityStopHelper.handleStop(this);
    }

    @OnClick({R.id.rlRatingBestAs, R.id.rl_feedback, R.id.rl_policy, R.id.rl_share})
    public void onViewClicked(final View view1) {
        switch (view1.getId()) {
            case R.id.rlRatingBestAs:
                RatingDialog ratingDialog = new RatingDialog();
                // The dialog opens preset to 5 with canShow set to false. Both analytics events
                // are logged only when tryShow reports that the dialog was shown.
                ratingDialog.defaultRating = 5;
                ratingDialog.canShow = false;
                if (ratingDialog.tryShow(getSupportFragmentManager(), "RatingDialog")) {
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "5star_rating");
                    AnalyticsHelper.trackKeyValueEvent("rating_dialog_display", "setting_page");
                    return;
                }
                return;
            case R.id.rl_feedback:
                AnalyticsHelper.trackKeyValueEvent("settings_page_click", "feedback");
                Intent intent = new Intent(this, FeedbackActivity.class);
                // FLAG_ACTIVITY_SINGLE_TOP reuses a FeedbackActivity already at the top of the
                // task instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                AnalyticsHelper.trackKeyValueEvent("feedback_page_display", "setting_page");
                return;
            case R.id.rl_policy:
                AnalyticsHelper.trackKeyValueEvent("settings_page_click", "privacy_policy");
                // The policy page is a web view inside a dialog that can be neither cancelled nor
                // closed by tapping outside, so the positive button is the only way out. Both the
                // close and dismiss listeners receive the web view.
                AppWebView privacyPolicyView = new AppWebView(this);
                DialogBuilder builder = new DialogBuilder(this);
                builder.customView(privacyPolicyView, false);
                builder.positiveText(DialogTexts.promote_close);
                builder.positiveCallback = new DialogClickListener(privacyPolicyView, 2);
                builder.dismissListener = new DismissListener(privacyPolicyView, 3);
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                AlertDialogWrapper dialog = new AlertDialogWrapper(builder);
                dialog.getActionButton(DialogButtonType.POSITIVE).setTextColor(-16777216);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
                dialog.show();
                return;
            case R.id.rl_share:
                AnalyticsHelper.trackKeyValueEvent("settings_page_click", "share");
                String title = getResources().getString(R.string.share_content_);
                // The share text is the localized message followed by the store listing for this
                // package. Any exception from building or starting the chooser, for example when
                // no app can receive it, is printed and swallowed.
                try {
                    String allowPermissionText = "android.intent.action.SEND";
                    Intent shareIntent = new Intent(allowPermissionText);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Sample Apps Co");
                    shareIntent.putExtra("android.intent.extra.TEXT", title + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share To"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    public final void checkOverlayPermission(Runnable action) {
        // When overlay drawing is not allowed, the action is stored for the code-888 result and
        // the overlay dialog is shown. Execution then carries on to the runtime-permission step
        // whether or not the dialog was shown.
        if (!Settings.canDrawOverlays(this.context)) {
            this.pendingOverlayAction = action;
            IconHolder.showOverlayPermissionDialog(this, new IconHolder(this, 26));
        }

        // If all required permissions are already granted, a PermissionRequester is started on the
        // request's target. Otherwise the permissions are requested, and onGranted and onDenied
        // both wrap the same action through RunnableListener variants 3 and 4.
        if (PermissionUtils.hasPermissions(this.context, PermissionUtils.getRequiredPermissions())) {
            CallbackAdapter permissions = PermissionSource.with(this.context).newRequest();
            PermissionRequester requester = new PermissionRequester();
            requester.host = (ContextHelper) permissions.target;
            requester.start();
        } else {
            PermissionRequest2 permissions = PermissionSource.with(this.context).newRequest().requestPermissions(PermissionUtils.getRequiredPermissions());
            permissions.onGranted = new RunnableListener(action, 3);
            permissions.onDenied = new RunnableListener(action, 4);
            permissions.request();
        }
    }
}
