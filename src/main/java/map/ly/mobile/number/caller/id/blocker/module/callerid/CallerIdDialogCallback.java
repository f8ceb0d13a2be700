/*
 * Handles the two outcomes of a caller ID dialog for a CallerIdActivity: cancel turns the feature
 * off in the switch, the "call_screen" preference and CallerIdActivity's enabled flag, while
 * execute asks for overlay permission through the activity's hostActivity.
 */
package map.ly.mobile.number.caller.id.blocker.module.callerid;

import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.CommonUtils;
import map.mobile.number.caller.id.blocker.DialogCallback2;

public final class CallerIdDialogCallback implements DialogCallback2 {
  public final CallerIdActivity activity;

  public CallerIdDialogCallback(CallerIdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void cancel() {
    CallerIdActivity target = this.activity;
    target.mSwitchCallerId.setChecked(false);
    AppUtils3.putBooleanPref(target.context, "call_screen", false);
    CallerIdActivity.setCallerIdEnabled(false);
  }

  @Override
  public final void execute() {
    // 777 is the request code for the overlay permission request
    CommonUtils.requestOverlayPermission(activity.hostActivity, 777);
  }
}
