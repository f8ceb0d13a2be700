/*
 * Packs several RealtimeLocatorActivity callbacks into one Runnable class, selected by the action
 * number. Action 0 calls the activity's super back press. Actions 1 to 6 each log an analytics
 * event and then set one callback field on the activity to null.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.Toast;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

public final class RealtimeLocatorRunnable implements Runnable {
    public final RealtimeLocatorActivity activity;
    public final int action;

    public RealtimeLocatorRunnable(RealtimeLocatorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RealtimeLocatorActivity activity = this.activity;
        switch (action) {
            case 0:
                // A static helper is used because run executes outside the activity and cannot
                // call super on its behalf.
                RealtimeLocatorActivity.callSuperOnBackPressed(activity);
                return;

            case 1:
                // The page key depends on two views: realtime_locator_page_click is used only when
                // neither ivEdit nor ivDelete is visible. If ivEdit is visible and ivDelete is
                // gone, the event goes to realtime_locator_details_page_click.
                if (!ViewUtils.isVisible(activity.getBinding().ivEdit) && !ViewUtils.isVisible(activity.getBinding().ivDelete)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "grant_gps_done");
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "grant_gps_done");
                }
                // Setting onGpsEnabled to null drops the activity's reference to that callback, so
                // a later run of action 1 only logs again.
                activity.onGpsEnabled = null;
                return;

            case 2:
                // Uses the same page test as action 1 but logs battery_optimization_off_done and
                // clears onBatteryOptimizationIgnored.
                if (!ViewUtils.isVisible(activity.getBinding().ivEdit) && !ViewUtils.isVisible(activity.getBinding().ivDelete)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "battery_optimization_off_done");
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "battery_optimization_off_done");
                }
                activity.onBatteryOptimizationIgnored = null;
                return;

            case 3:
                // Actions 3, 4 and 6 have identical bodies: each logs grant_location_done and
                // clears onPermissionsGranted, so callers can use any of the three with the same
                // effect.
                if (!ViewUtils.isVisible(activity.getBinding().ivEdit) && !ViewUtils.isVisible(activity.getBinding().ivDelete)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "grant_location_done");
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "grant_location_done");
                }
                activity.onPermissionsGranted = null;
                return;

            case 4:
                if (!ViewUtils.isVisible(activity.getBinding().ivEdit) && !ViewUtils.isVisible(activity.getBinding().ivDelete)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "grant_location_done");
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "grant_location_done");
                }
                activity.onPermissionsGranted = null;
                return;

            case 5:
                // Action 5 is the only one that logs notification_done and clears
                // onNotificationGranted.
                if (!ViewUtils.isVisible(activity.getBinding().ivEdit) && !ViewUtils.isVisible(activity.getBinding().ivDelete)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "notification_done");
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "notification_done");
                }
                activity.onNotificationGranted = null;
                return;

            case 6:
                if (!ViewUtils.isVisible(activity.getBinding().ivEdit) && !ViewUtils.isVisible(activity.getBinding().ivDelete)) {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "grant_location_done");
                } else {
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "grant_location_done");
                }
                activity.onPermissionsGranted = null;
                return;

            // Any action outside 0 to 6 shows the no-network toast.
            default:
                // The toast is built with activity.context, while the text comes from the
                // activity's own string lookup of R.string.tt_no_network.
                Toast.makeText(activity.context, activity.getString(R.string.tt_no_network), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
