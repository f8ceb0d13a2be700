/*
 * Deferred handlers for turning on the blink-while-using-phone switch after a camera-permission
 * request. CallFlashAlertActivity builds two instances with the same checked value: mode 0 saves
 * the choice and logs it, and mode 1 turns the switch back off and asks again through a confirm
 * dialog whose BlinkPermissionCallback retries the save.
 */
package map.ly.mobile.number.caller.id.blocker.module.callflash;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.R;

public final class BlinkSwitchRunnable implements Runnable {
    public final CallFlashAlertActivity activity;
    public final boolean isChecked;
    public final int mode;

    public BlinkSwitchRunnable(CallFlashAlertActivity callFlashAlertActivity, boolean checked, int mode) {
        this.mode = mode;
        this.activity = callFlashAlertActivity;
        this.isChecked = checked;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only mode 0 saves the choice; every other mode takes the dialog path.
        switch (this.mode) {
            case 0:
                enableBlink(this.activity, this.isChecked);
                return;
            default:
                showPermissionDeniedDialog(this.activity, this.isChecked);
                return;
        }
    }

    private static void showPermissionDeniedDialog(CallFlashAlertActivity callFlashAlertActivity, boolean checked) {
        // The switch field is null after unbind, so a callback that arrives late skips the view
        // and still runs the rest.
        if (callFlashAlertActivity.mSwitchBlinkWhileUsingPhone != null) {
            callFlashAlertActivity.mSwitchBlinkWhileUsingPhone.setCheckedNoEvent(false);
        }
        // The switch is turned off first, and the callback gets the original checked value, which
        // is true because the activity requests permission only when the switch is turned on.
        PhoneUtils.showConfirmDialog(callFlashAlertActivity.mActivity, R.string.flash_perm_deny_ask_, new BlinkPermissionCallback(callFlashAlertActivity, checked));
    }

    private static void enableBlink(CallFlashAlertActivity callFlashAlertActivity, boolean checked) {
        if (callFlashAlertActivity.mSwitchBlinkWhileUsingPhone != null) {
            callFlashAlertActivity.mSwitchBlinkWhileUsingPhone.setCheckedNoEvent(checked);
        }
        AppUtils3.putBooleanPref(callFlashAlertActivity.mContext, "blink_while_using_phone", checked);
        // Only the on event is logged, since this path is reached only from a switch-on request.
        AnalyticsHelper.trackKeyValueEvent("call_flash_page_click", "blink_while_using_on");
    }
}
