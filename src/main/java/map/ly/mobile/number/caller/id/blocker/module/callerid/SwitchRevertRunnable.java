/*
 * Settles a CallerIdActivity switch once a permission check is over. It reads the permissions
 * again: if they are held, it turns the switch on, logs an analytics event and stores true;
 * otherwise it turns the switch off and stores false. which 0 handles the after-call-details
 * switch and the "show_after_call_details" preference, and any other value handles the caller ID
 * switch, the "call_screen" preference and CallerIdActivity's enabled flag. This numbering is the
 * reverse of CallerIdSwitchListener, which passes 1 for caller ID and 0 for after-call details.
 */
package map.ly.mobile.number.caller.id.blocker.module.callerid;

import com.kyleduo.switchbutton.SwitchButton;

import map.mobile.number.caller.id.blocker.AdController2;
import map.mobile.number.caller.id.blocker.AdManager2;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.PermissionUtils;

public final class SwitchRevertRunnable implements Runnable {
  public final int which;
  public final CallerIdActivity activity;

  public SwitchRevertRunnable(CallerIdActivity activity, int which)
  {
    this.which = which;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    switch (which)
    {
      case 0:
      {
        CallerIdActivity target = activity;
        // The permission state is read when the runnable runs, so the result follows whatever the
        // user chose during the request.
        if (!PermissionUtils.hasPermissions(target)) {
          SwitchButton switchButton = target.mSwitchShowAfterCallDetails;
          // The switch field is nulled by the view binding's unbind, so a run after that point
          // only updates the preference.
          if (switchButton != null) {
            switchButton.setCheckedImmediatelyNoEvent(false);
          }
          AppUtils3.putBooleanPref(target.context, "show_after_call_details", false);
        } else {
          SwitchButton switchButton = target.mSwitchShowAfterCallDetails;
          if (switchButton != null) {
            switchButton.setCheckedImmediatelyNoEvent(true);
          }
          // The same event name is logged as when CallerIdSwitchListener turns this switch on
          // directly, so both paths are counted alike.
          AnalyticsHelper.trackKeyValueEvent("caller_id_page_click", "show_after_call_details_on");
          AppUtils3.putBooleanPref(target.context, "show_after_call_details", true);
        }
        return;
      }
      default:
      {
        CallerIdActivity target = activity;
        if (!PermissionUtils.hasPermissions(target)) {
          if (target.mSwitchShowAfterCallDetails != null) {
            target.mSwitchCallerId.setCheckedImmediatelyNoEvent(false);
          }
          AppUtils3.putBooleanPref(target.context, "call_screen", false);
          // The enabled flag is set together with the "call_screen" preference in both branches,
          // so the two stay in agreement.
          CallerIdActivity.setCallerIdEnabled(false);
        } else {
          if (target.mSwitchShowAfterCallDetails != null) {
            target.mSwitchCallerId.setCheckedImmediatelyNoEvent(true);
          }
          AnalyticsHelper.trackKeyValueEvent("caller_id_page_click", "show_caller_id_on");
          AppUtils3.putBooleanPref(target.context, "call_screen", true);
          CallerIdActivity.setCallerIdEnabled(true);
          // As in CallerIdSwitchListener, the ad controller may be null and is notified only when
          // present.
          AdController2 controller = AdManager2.controller;
          if (controller != null) {
            controller.listener.notifyChanged();
          }
        }
        return;
      }
    }
  }
}
