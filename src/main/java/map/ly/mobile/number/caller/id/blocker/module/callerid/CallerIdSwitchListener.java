/*
 * Reacts to the two switches of CallerIdActivity; which is 0 for the caller ID switch and any
 * other value for the after-call-details switch. Turning a switch on while permissions are held
 * logs an analytics event, stores true and shows the switch on. Turning it on without them calls
 * checkPermissions with a SwitchRevertRunnable that settles the switch later, and turning it off
 * stores false. In every branch except the granted one, the switch is then forced off without
 * firing this listener again.
 */
package map.ly.mobile.number.caller.id.blocker.module.callerid;

import android.widget.CompoundButton;

import map.mobile.number.caller.id.blocker.AdController2;
import map.mobile.number.caller.id.blocker.AdManager2;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.PermissionUtils;

public final class CallerIdSwitchListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * 0 selects the caller ID switch; any other value selects the after-call-details switch.
   */
  public final int which;
  public final CallerIdActivity activity;

  public CallerIdSwitchListener(CallerIdActivity activity, int which)
  {
    this.which = which;
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    CallerIdActivity target = activity;
    switch (which)
    {
      case 0:
      {
        // Both conditions are needed: an on event without permissions falls through to the
        // permission request below.
        if (isChecked && PermissionUtils.hasPermissions(target)) {
          target.mSwitchCallerId.setCheckedNoEvent(true);
          AnalyticsHelper.trackKeyValueEvent("caller_id_page_click", "show_caller_id_on");
          AppUtils3.putBooleanPref(target.context, "call_screen", true);
          CallerIdActivity.setCallerIdEnabled(true);
          // AdManager2.controller may be null, and the change is passed on only when a controller
          // exists.
          AdController2 controller = AdManager2.controller;
          if (controller != null) {
            controller.listener.notifyChanged();
          }
        } else {
          if (isChecked) {
            // Ask for the missing permissions; the switch is set once they are granted
            target.checkPermissions(new SwitchRevertRunnable(target, 1));
          } else {
            // The off event is logged only when permissions are held, but the preference and the
            // enabled flag are cleared either way.
            if (PermissionUtils.hasPermissions(target)) {
              AnalyticsHelper.trackKeyValueEvent("caller_id_page_click", "show_caller_id_off");
            }
            AppUtils3.putBooleanPref(target.context, "call_screen", false);
            CallerIdActivity.setCallerIdEnabled(false);
          }
          // The switch stays off while a permission request is pending; the runnable passed with
          // index 1, which selects its caller ID branch, turns it on if the permissions end up
          // granted.
          target.mSwitchCallerId.setCheckedNoEvent(false);
        }
        return;
      }
      default:
      {
        if (isChecked && PermissionUtils.hasPermissions(target)) {
          target.mSwitchShowAfterCallDetails.setCheckedImmediatelyNoEvent(true);
          AnalyticsHelper.trackKeyValueEvent("caller_id_page_click", "show_after_call_details_on");
          AppUtils3.putBooleanPref(target.context, "show_after_call_details", true);
        } else {
          if (isChecked) {
            // Index 0 selects SwitchRevertRunnable's after-call-details branch, the reverse of
            // this listener's numbering.
            target.checkPermissions(new SwitchRevertRunnable(target, 0));
          } else {
            target.mSwitchShowAfterCallDetails.setChecked(false);
            if (PermissionUtils.hasPermissions(target)) {
              AnalyticsHelper.trackKeyValueEvent("caller_id_page_click", "show_after_call_details_off");
            }
            AppUtils3.putBooleanPref(target.context, "show_after_call_details", false);
          }
          // Applied in every non-granted path, so the visible state is off until
          // SwitchRevertRunnable finds the permissions held.
          target.mSwitchShowAfterCallDetails.setCheckedImmediatelyNoEvent(false);
        }
        return;
      }
    }
  }
}
