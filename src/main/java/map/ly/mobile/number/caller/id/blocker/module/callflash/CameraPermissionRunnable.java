/*
 * One Runnable type serves every camera permission outcome on the call flash screen, with the
 * constructor's mode choosing the branch in run. Each branch sets or clears one of the activity's
 * switches without firing its listener. Only the two grant branches write a preference and log an
 * event. The two "refused for good" branches open a confirm dialog whose FlashSettingCallback gets
 * 1 for shake-to-stop and 0 for flash alert.
 */
package map.ly.mobile.number.caller.id.blocker.module.callflash;

import android.widget.Toast;

import com.kyleduo.switchbutton.SwitchButton;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.R;

/**
 * Runs after a camera permission request of the call flash screen. Mode 0: the blink switch was
 * refused. Modes 1 to 3: shake-to-stop granted, refused, refused for good. Modes 4 to 6: flash
 * alert granted, refused, refused for good (the last asks again through a confirm dialog).
 */
public final class CameraPermissionRunnable implements Runnable {
    public final CallFlashAlertActivity activity;
    public final int mode;

    public CameraPermissionRunnable(CallFlashAlertActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Null-safe, and setCheckedNoEvent keeps the switch listener from firing and asking for the
     * permission again.
     */
    private void uncheck(SwitchButton switchButton) {
        if (switchButton != null) {
            switchButton.setCheckedNoEvent(false);
        }
    }

    @Override
    public void run() {
        CallFlashAlertActivity target = activity;
        switch (mode) {
            case 0:
                uncheck(target.mSwitchBlinkWhileUsingPhone);
                Toast.makeText(target.mContext, R.string.flash_perm_need_toast_, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                if (target.mSwitchShakeToStopBlinking != null) {
                    target.mSwitchShakeToStopBlinking.setCheckedNoEvent(true);
                }
                // The preference is written only on a grant; refusals leave it as it was.
                AppUtils3.putBooleanPref(target.mContext, "shake_to_stop", true);
                AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "shake_to_stop_on");
                return;
            case 2:
                uncheck(target.mSwitchShakeToStopBlinking);
                Toast.makeText(target.mContext, R.string.flash_perm_need_toast_, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                uncheck(target.mSwitchShakeToStopBlinking);
                PhoneUtils.showConfirmDialog(target.mActivity, R.string.flash_perm_deny_ask_, new FlashSettingCallback(target, 1));
                return;
            case 4:
                if (target.mSwitchFlashAlert != null) {
                    target.mSwitchFlashAlert.setCheckedNoEvent(true);
                }
                // The flash alert setting is stored as the string "open" rather than a boolean.
                AppUtils3.putStringPref(target.mContext, "flash_alert_mode", "open");
                AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "flash_alert_on");
                return;
            case 5:
                uncheck(target.mSwitchFlashAlert);
                Toast.makeText(target.mContext, R.string.flash_perm_need_toast_, Toast.LENGTH_SHORT).show();
                return;
            // Mode 6 and any value not listed above land here.
            default:
                uncheck(target.mSwitchFlashAlert);
                PhoneUtils.showConfirmDialog(target.mActivity, R.string.flash_perm_deny_ask_, new FlashSettingCallback(target, 0));
                return;
        }
    }
}
