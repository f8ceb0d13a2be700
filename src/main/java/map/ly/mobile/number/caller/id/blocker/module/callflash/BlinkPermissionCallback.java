/*
 * Runs when the user confirms the camera-permission prompt opened by BlinkSwitchRunnable, and
 * saves the blink choice only if the camera permission is now granted.
 */
package map.ly.mobile.number.caller.id.blocker.module.callflash;

import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.ConfirmCallback;
import map.mobile.number.caller.id.blocker.PhoneUtils;

public final class BlinkPermissionCallback implements ConfirmCallback {
    public final CallFlashAlertActivity mCallFlashAlertActivity;
    public final boolean mEnable;

    public BlinkPermissionCallback(CallFlashAlertActivity callFlashAlertActivity, boolean enable) {
        this.mCallFlashAlertActivity = callFlashAlertActivity;
        this.mEnable = enable;
    }

    @Override
    public final void onConfirm() {
        CallFlashAlertActivity callFlashAlertActivity = this.mCallFlashAlertActivity;
        // Without the permission nothing changes, so the switch stays off as
        // showPermissionDeniedDialog left it and the preference keeps its earlier value.
        if (PhoneUtils.hasPermissions(callFlashAlertActivity.mActivity, "android.permission.CAMERA")) {
            // The switch field is null after the view binding is unbound, hence the check; NoEvent
            // keeps onCheckedChanged from running again.
            if (callFlashAlertActivity.mSwitchBlinkWhileUsingPhone != null) {
                callFlashAlertActivity.mSwitchBlinkWhileUsingPhone.setCheckedNoEvent(this.mEnable);
            }
            AppUtils3.putBooleanPref(callFlashAlertActivity.mContext, "blink_while_using_phone", this.mEnable);
        }
    }
}
