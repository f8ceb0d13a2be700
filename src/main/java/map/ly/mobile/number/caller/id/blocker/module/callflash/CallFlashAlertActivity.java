/*
 * Settings screen for camera-flash call alerts, with three switches (flash alert, blink while
 * using the phone, shake to stop blinking), a flash-frequency mode label, a speed seek bar and a
 * test button. restoreSettings loads the stored preferences into the views, and setListeners
 * routes switch changes to onCheckedChanged, which writes each preference and logs an analytics
 * event. Turning a switch on without the camera permission starts a permission request instead,
 * and the runnables passed to that request finish the change later. setTesting owns the CallTimer
 * used for the test flash, and onStop and onResume bring the timer and the shake switch back in
 * line with the current state.
 */
package map.ly.mobile.number.caller.id.blocker.module.callflash;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Locale;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.ActivityStopHelper;
import map.mobile.number.caller.id.blocker.CallFlashRunnable;
import map.mobile.number.caller.id.blocker.CallTimer;
import map.mobile.number.caller.id.blocker.PermissionUtils;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public class CallFlashAlertActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Timer for the test flash. It is non-null only after setTesting(true), and any earlier timer
     * is stopped and cleared before it is replaced.
     */
    public CallTimer flashController;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.cl_flash_frequency)
    ConstraintLayout mClFlashFrequency;
    @BindView(R.id.rl_flash_alert)
    LinearLayout mRlFlashAlert;
    @BindView(R.id.switch_blink_while_using_phone)
    SwitchButton mSwitchBlinkWhileUsingPhone;
    @BindView(R.id.rl_blink_while_using_phone)
    RelativeLayout mRlBlinkWhileUsingPhone;
    @BindView(R.id.switch_shake_to_stop_blinking)
    SwitchButton mSwitchShakeToStopBlinking;
    @BindView(R.id.rl_shake_to_stop_blinking)
    RelativeLayout mRlShakeToStopBlinking;
    @BindView(R.id.tv_flash_frequency_mode)
    TextView mTvFlashFrequencyMode;
    @BindView(R.id.ll_flash_frequency_mode)
    LinearLayout mLlFlashFrequencyMode;
    @BindView(R.id.tv_flash_frequency_1)
    TextView mTvFlashFrequency1;
    @BindView(R.id.tv_flash_frequency_ms)
    TextView mTvFlashFrequencyMs;
    @BindView(R.id.seekbar_speed)
    AppCompatSeekBar mSeekbarSpeed;
    @BindView(R.id.tv_test)
    TextView mTvTest;
    @BindView(R.id.switch_flash_alert)
    SwitchButton mSwitchFlashAlert;
    @BindView(R.id.mediaView_ad)
    MediaView mMediaViewAd;
    @BindView(R.id.iv_image_ad)
    ImageView mImageAd;
    @BindView(R.id.tv_title_ad)
    TextView mTvTitleAd;
    @BindView(R.id.tv_describe_ad)
    TextView mTvDescribeAd;
    @BindView(R.id.rating_bar_ad)
    RatingBar mRatingBarAd;
    @BindView(R.id.rating_num_ad)
    TextView mRatingNumAd;
    @BindView(R.id.btn_ad)
    Button mBtnAd;
    @BindView(R.id.unifiedNativeAdView_ad)
    NativeAdView mNativeAdViewAd;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Flash interval in 50 ms units, loaded from the flash_frequency preference; for example, the
     * default 8 is shown as 400ms.
     */
    public int mFlashFrequency;
    /**
     * True while the test button shows its stop state; changed only through setTesting.
     */
    public boolean mTesting;

    @Override
    public final void setListeners() {
        AnalyticsHelper.trackEventFromApp("call_flash_page_display");
        // One listener serves all three switches, and onCheckedChanged tells them apart by view
        // id.
        this.mSwitchBlinkWhileUsingPhone.setOnCheckedChangeListener(this);
        this.mSwitchShakeToStopBlinking.setOnCheckedChangeListener(this);
        this.mSwitchFlashAlert.setOnCheckedChangeListener(this);
        this.mSeekbarSpeed.setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
    }

    @Override
    public final void initPageData() {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyDarkModeStrategy(this);
        StatusBarUtils.applyNavigationBarStyle(this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_call_flash_alert_xml;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchButton, boolean isChecked) {
        // Switching on needs the camera and switching off never does, so each off branch writes
        // its preference directly.
        switch (switchButton.getId()) {
            case R.id.switch_blink_while_using_phone:
                // Without the camera the preference is not written here. The request gets one
                // BlinkSwitchRunnable that saves the on state and another that resets the switch
                // and asks again, and the return skips the analytics event.
                if (isChecked && !PhoneUtils.hasPermissions(this.mActivity, "android.permission.CAMERA")) {
                    PermissionUtils.requestPermissions(new String[]{"android.permission.CAMERA"}, new BlinkSwitchRunnable(this, isChecked, 0), new CameraPermissionRunnable(this, 0), new BlinkSwitchRunnable(this, isChecked, 1), this.mActivity);
                    return;
                }
                AppUtils3.putBooleanPref(this.mContext, "blink_while_using_phone", isChecked);
                if (isChecked) {
                    AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "blink_while_using_on");
                    return;
                } else {
                    AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "blink_while_using_off");
                    return;
                }
            case R.id.switch_flash_alert:
                PhoneUtils.hasPermissions(this, "android.permission.CAMERA");
                if (isChecked && !PhoneUtils.hasPermissions(this, "android.permission.CAMERA")) {
                    PermissionUtils.requestPermissions(new String[]{"android.permission.CAMERA"}, new CameraPermissionRunnable(this, 4), new CameraPermissionRunnable(this, 5), new CameraPermissionRunnable(this, 6), this.mActivity);
                    return;
                }
                // Flash alert is stored as the string open or close rather than a boolean, and
                // restoreSettings reads it back the same way.
                AppUtils3.putStringPref(this.mContext, "flash_alert_mode", isChecked ? "open" : "close");
                AppUtils3.getStringPref(this.mContext, "flash_alert_mode", "close");
                if (isChecked) {
                    AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "flash_alert_on");
                    return;
                } else {
                    AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "flash_alert_off");
                    return;
                }
            case R.id.switch_shake_to_stop_blinking:
                // Same pattern as the blink switch, except that the pending change is left to the
                // CameraPermissionRunnable callbacks with codes 1 to 3.
                if (isChecked && !PhoneUtils.hasPermissions(this, "android.permission.CAMERA")) {
                    PermissionUtils.requestPermissions(new String[]{"android.permission.CAMERA"}, new CameraPermissionRunnable(this, 1), new CameraPermissionRunnable(this, 2), new CameraPermissionRunnable(this, 3), this.mActivity);
                    return;
                }
                // Stored under shake_to_stop, which onResume also forces to false when the camera
                // permission is gone.
                AppUtils3.putBooleanPref(this.mContext, "shake_to_stop", isChecked);
                if (isChecked) {
                    AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "shake_to_stop_on");
                    return;
                } else {
                    AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "shake_to_stop_off");
                    return;
                }
            default:
                return;
        }
    }

    @OnClick({R.id.iv_back})
    public void onIvBackClicked() {
        onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a camera permission revoked while away turns
        // shake to stop off both in the view and in storage; NoEvent keeps onCheckedChanged from
        // firing and logging.
        if (!PhoneUtils.hasPermissions(this.mActivity, "android.permission.CAMERA")) {
            this.mSwitchShakeToStopBlinking.setCheckedImmediatelyNoEvent(false);
            AppUtils3.putBooleanPref(this.mContext, "shake_to_stop", false);
            return;
        }
        // With the permission held, the switch is synced again from the stored value.
        this.mSwitchShakeToStopBlinking.setCheckedImmediatelyNoEvent(AppUtils3.getBooleanPref(this.mContext, "shake_to_stop", false));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen stops any running test flash and resets the button text.
        setTesting(false);
        ActivityStopHelper.onActivityStop(this);
    }

    @OnClick({R.id.rl_flash_alert, R.id.ll_flash_frequency_mode, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_flash_frequency_mode:
                // With the camera already granted, CallFlashRunnable code 2 runs on the UI thread;
                // otherwise codes 6, 0 and 1 go to the permission request.
                if (!PhoneUtils.hasPermissions(this, "android.permission.CAMERA")) {
                    PermissionUtils.requestPermissions(new String[]{"android.permission.CAMERA"}, new CallFlashRunnable(this, 6), new CallFlashRunnable(this, 0), new CallFlashRunnable(this, 1), this.mActivity);
                    return;
                } else {
                    runOnUiThread(new CallFlashRunnable(this, 2));
                    return;
                }
            case R.id.tv_test:
                AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "speed_test");
                // Stopping a running test needs no permission; only starting one does, and without
                // it the request is made with codes 3 to 5 instead of toggling.
                if (!this.mTesting) {
                    if (!PhoneUtils.hasPermissions(this, "android.permission.CAMERA")) {
                        PermissionUtils.requestPermissions(new String[]{"android.permission.CAMERA"}, new CallFlashRunnable(this, 3), new CallFlashRunnable(this, 4), new CallFlashRunnable(this, 5), this.mActivity);
                        return;
                    } else {
                        // mTesting is false here, so this starts the test.
                        setTesting(!this.mTesting);
                        return;
                    }
                } else {
                    // mTesting is true here, so this stops the test.
                    setTesting(!this.mTesting);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void restoreSettings() {
        this.mSwitchBlinkWhileUsingPhone.setCheckedImmediately(AppUtils3.getBooleanPref(this.mContext, "blink_while_using_phone", false));
        this.mSwitchShakeToStopBlinking.setCheckedImmediately(AppUtils3.getBooleanPref(this.mContext, "shake_to_stop", false));
        String flashAlertMode = AppUtils3.getStringPref(this.mContext, "flash_alert_mode", "close");
        // 65535 leads to the default branch. Only an exact open gives 0, so close, a missing value
        // or any other string leaves the switch off.
        char modeIndex = 65535;
        int hashCode = flashAlertMode.hashCode();
        // The hash comparison only narrows the candidates, and equals confirms the actual string
        // before the index is set.
        if (hashCode != 3417674) {
            if (hashCode == 94756344 && flashAlertMode.equals("close")) {
                modeIndex = 1;
            }
        } else if (flashAlertMode.equals("open")) {
            modeIndex = 0;
        }
        switch (modeIndex) {
            case 0:
                this.mSwitchFlashAlert.setCheckedImmediatelyNoEvent(true);
                break;
            default:
                this.mSwitchFlashAlert.setCheckedImmediatelyNoEvent(false);
                break;
        }
        // The frequency mode defaults to rhythm. Only the exact stored spelling continous selects
        // the continuous label; any other value shows rhythm.
        String flashFrequencyMode = AppUtils3.getStringPref(this.mContext, "flash_frequency_mode", "rhythm");
        char frequencyIndex = 65535;
        int hashCode2 = flashFrequencyMode.hashCode();
        if (hashCode2 != -931478378) {
            if (hashCode2 == -403418090 && flashFrequencyMode.equals("continous")) {
                frequencyIndex = 0;
            }
        } else if (flashFrequencyMode.equals("rhythm")) {
            frequencyIndex = 1;
        }
        switch (frequencyIndex) {
            case 0:
                this.mTvFlashFrequencyMode.setText(R.string.continuous_);
                break;
            default:
                this.mTvFlashFrequencyMode.setText(R.string.rhythm_);
                break;
        }
        // The default 8 gives 400ms and seek bar progress 4; a stored 16 gives 800ms and progress
        // 12, the maximum.
        this.mFlashFrequency = AppUtils3.getIntPref(LocatorApp.instance, "flash_frequency", 8);
        this.mTvFlashFrequencyMs.setText(String.format(Locale.getDefault(), "%dms", Integer.valueOf(this.mFlashFrequency * 50)));
        // Seek bar progress 0..12 maps to a frequency of 4..16 steps of 50 ms
        this.mSeekbarSpeed.setMax(12);
        this.mSeekbarSpeed.setProgress(this.mFlashFrequency - 4);
    }

    public final void setTesting(boolean testing) {
        this.mTesting = testing;
        // The previous controller is stopped before a new one is made, so an earlier timer is not
        // left running beside the new one.
        if (testing) {
            this.mTvTest.setText(R.string.stop_);
            if (this.flashController != null) {
                this.flashController.stop();
                this.flashController = null;
            }
            // The timer is created even without the camera but started only when the permission is
            // held; otherwise it stays idle until the next setTesting call stops it.
            this.flashController = new CallTimer(this);
            if (PhoneUtils.hasPermissions(this, "android.permission.CAMERA")) {
                this.flashController.start();
                return;
            }
            return;
        }
        this.mTvTest.setText(R.string.test_);
        if (this.flashController != null) {
            this.flashController.stop();
            this.flashController = null;
        }
    }

    /** Shows a dialog fragment of this screen unless the state is already saved. */
    public final void showDialog(DialogFragment dialog) {
        // Committing a fragment after the state is saved throws from the fragment transaction, so
        // the dialog is simply not shown; the class simple name serves as the fragment tag.
        if (!getSupportFragmentManager().isStateSaved()) {
            dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public final void setFrequencyMode(String value) {
        // The event is logged only when the label actually changes. The comparison trims the
        // current text and matches the value against the localized rhythm string, so any other
        // value counts as continuous.
        if (!this.mTvFlashFrequencyMode.getText().toString().trim().equals(value)) {
            if (value.equals(getString(R.string.rhythm_))) {
                AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "mode_rhythm");
            } else {
                AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "mode_continuous");
            }
        }
        // The label is set even when the value is unchanged.
        this.mTvFlashFrequencyMode.setText(value);
    }
}
