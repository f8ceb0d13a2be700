/*
 * Runs after a permission step started from the settings page and brings one setting in line with
 * what the system now grants. The kind picks the setting, and the permission check is repeated
 * with PhoneUtils for the camera or with PermissionUtils for the overlay. The result goes to the
 * switch without firing its event and into the stored state. Success is logged as a
 * settings_page_click analytics event, and for caller ID and after-call details the shared ad
 * controller is also refreshed.
 */
package map.ly.mobile.number.caller.id.blocker.module.setting;

import android.widget.Toast;

import map.mobile.number.caller.id.blocker.AdController2;
import map.mobile.number.caller.id.blocker.AdManager2;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.PermissionUtils;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.R;

/**
 * Settings' follow-ups of a permission step. Kinds 0/5/6: flash alert after the camera request
 * (granted / denied / refused for good); 1/2/3: shake-to-stop likewise; 4 and 8: caller ID after
 * the overlay step; 7: after-call details after the overlay step; 9/10: blink-while-using after
 * the camera request (granted / refused). Each leaves the switch and its
 * preference matching the permission held.
 */
public final class SettingCallback implements Runnable {
    public final SettingActivity activity;
    public final int kind;

    public SettingCallback(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SettingActivity activity = this.activity;
        // Any kind not listed below falls to default, the caller ID branch. This covers 4 and 8,
        // and would also cover an unexpected value such as 11.
        switch (kind) {
            case 0:
            case 5:
            case 6: {
                boolean granted = PhoneUtils.hasPermissions(activity, "android.permission.CAMERA");
                // setCheckedNoEvent changes the switch without its change event, so showing the
                // result does not run the switch's own handler again.
                activity.mSwitchFlashAlert.setCheckedNoEvent(granted);
                // Flash alert stores the strings "open" or "close", which SettingsUiUpdate reads
                // back. Shake-to-stop and blink store booleans.
                AppUtils3.putStringPref(activity, "flash_alert_mode", granted ? "open" : "close");
                if (granted) {
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "flash_alert_on");
                } else {
                    // A denied camera request shows the same toast in the flash alert and
                    // shake-to-stop branches.
                    Toast.makeText(activity, R.string.flash_perm_need_toast_, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1:
            case 2:
            case 3: {
                boolean granted = PhoneUtils.hasPermissions(activity, "android.permission.CAMERA");
                activity.mSwitchShakeToStop.setCheckedNoEvent(granted);
                AppUtils3.putBooleanPref(activity, "shake_to_stop", granted);
                if (granted) {
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "shake_to_stop_on");
                } else {
                    Toast.makeText(activity, R.string.flash_perm_need_toast_, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 9:
            case 10: {
                boolean granted = PhoneUtils.hasPermissions(activity, "android.permission.CAMERA");
                activity.mSwitchBlinkWhileUsingPhone.setCheckedNoEvent(granted);
                AppUtils3.putBooleanPref(activity, "blink_while_using_phone", granted);
                if (granted) {
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "blink_while_using_on");
                }
                return;
            }
            case 7: {
                boolean allowed = PermissionUtils.canDrawOverlayWithPermissions(activity);
                // After-call details stores a boolean preference. Caller ID, in default, goes
                // through the activity's setCallerScreenEnabled instead.
                AppUtils3.putBooleanPref(activity, "show_after_call_details", allowed);
                activity.mSwitchShowAfterCallDetails.setCheckedNoEvent(allowed);
                if (allowed) {
                    refreshController();
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "call_details_on");
                }
                return;
            }
            default: {
                boolean allowed = PermissionUtils.canDrawOverlayWithPermissions(activity);
                // Both states pass through setCallerScreenEnabled, so a refused overlay also turns
                // caller ID off.
                activity.setCallerScreenEnabled(allowed);
                activity.mSwitchCallId.setCheckedNoEvent(allowed);
                if (allowed) {
                    refreshController();
                    AnalyticsHelper.trackKeyValueEvent("settings_page_click", "caller_id_on");
                    // Only caller ID confirms being enabled with a toast. A refused overlay is
                    // shown only by the switch turning off.
                    Toast.makeText(activity, R.string.caller_screen_enabled_, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private static void refreshController() {
        // AdManager2.controller is a shared static that may be null; then there is nothing to
        // refresh.
        AdController2 controller = AdManager2.controller;
        if (controller != null) {
            controller.delegate.refresh();
        }
    }
}
