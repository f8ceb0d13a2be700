/*
 * Confirm-dialog callback that turns either flash alert or shake to stop on, after checking the
 * camera permission again at the moment of confirmation. openType 0 picks flash alert and any
 * other value picks shake to stop. In both cases the switch is set without firing
 * onCheckedChanged, and the matching preference is written to agree with it.
 */
package map.ly.mobile.number.caller.id.blocker.module.callflash;

import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.ConfirmCallback;
import map.mobile.number.caller.id.blocker.PhoneUtils;

public final class FlashSettingCallback implements ConfirmCallback {
    public final int mOpenType;
    public final CallFlashAlertActivity mCallFlashAlertActivity;

    public FlashSettingCallback(CallFlashAlertActivity callFlashAlertActivity, int openType) {
        this.mOpenType = openType;
        this.mCallFlashAlertActivity = callFlashAlertActivity;
    }

    @Override
    public final void onConfirm() {
        CallFlashAlertActivity callFlashAlertActivity = this.mCallFlashAlertActivity;
        // Only 0 is handled separately; every other openType, not just 1, goes to shake to stop.
        switch (this.mOpenType) {
            case 0:
                applyFlashAlert(callFlashAlertActivity);
                return;
            default:
                applyShakeToStop(callFlashAlertActivity);
                return;
        }
    }

    private void applyFlashAlert(CallFlashAlertActivity callFlashAlertActivity) {
        // If the camera is still missing, the feature is forced off in both the view and storage
        // instead of being left as the dialog found it.
        if (!PhoneUtils.hasPermissions(callFlashAlertActivity.mActivity, "android.permission.CAMERA")) {
            callFlashAlertActivity.mSwitchFlashAlert.setCheckedNoEvent(false);
            // Flash alert is saved as the string open or close, matching what restoreSettings
            // reads.
            AppUtils3.putStringPref(callFlashAlertActivity.mContext, "flash_alert_mode", "close");
            return;
        }
        callFlashAlertActivity.mSwitchFlashAlert.setCheckedNoEvent(true);
        AppUtils3.putStringPref(callFlashAlertActivity.mContext, "flash_alert_mode", "open");
    }

    private void applyShakeToStop(CallFlashAlertActivity callFlashAlertActivity) {
        if (!PhoneUtils.hasPermissions(callFlashAlertActivity.mActivity, "android.permission.CAMERA")) {
            // The switch field is null after unbind, hence the checks before each use.
            if (callFlashAlertActivity.mSwitchShakeToStopBlinking != null) {
                callFlashAlertActivity.mSwitchShakeToStopBlinking.setCheckedNoEvent(false);
            }
            AppUtils3.putBooleanPref(callFlashAlertActivity.mContext, "shake_to_stop", false);
            return;
        }
        if (callFlashAlertActivity.mSwitchShakeToStopBlinking != null) {
            callFlashAlertActivity.mSwitchShakeToStopBlinking.setCheckedNoEvent(true);
        }
        AppUtils3.putBooleanPref(callFlashAlertActivity.mContext, "shake_to_stop", true);
    }
}
