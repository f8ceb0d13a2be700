/*
 * Handles the reply to an account rename request. A Gson-parsed reply with code exactly 1 logs an
 * analytics event, saves the new name under the "account" preference and posts a TaskRunnable with
 * the dialog, friend and name. An error or any other reply posts RealtimeLocatorRunnable(activity,
 * 7). Both paths use runOnUiThread, so the UI work runs on the activity's main thread.
 */
package map.mobile.number.caller.id.blocker

import android.app.Dialog
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean
import map.ly.mobile.number.caller.id.blocker.utils.network.bean.AccountBean

class AccountRenameCallback(
    private val accountName: String,
    private val activity: RealtimeLocatorActivity,

    private val dialog: Dialog,
    private val friend: FriendBean.DataDTO,
) : ErrorCallback {
    override fun onError(message: String?) {
        activity.runOnUiThread(RealtimeLocatorRunnable(activity, 7))
    }

    override fun onSuccess(value: String?) {
        val accountBean = ApiClient.gson.fromJson(value as String, AccountBean::class.java)
        // A null bean, a null code or any other code, such as 0, falls through to the failure path
        // below.
        if (accountBean != null && accountBean.code != null && accountBean.code == 1) {
            AnalyticsHelper.trackKeyValueEvent(
                "realtime_locator_details_page_click",
                "me_rename_done"
            )
            FlowUtils.putStringPref(PrefsKeys.getContext(), "account", accountName)
            activity.runOnUiThread(
                TaskRunnable(
                    dialog,
                    activity,
                    friend,
                    accountName,
                    7,
                    false
                )
            )
            // Returning here keeps the failure runnable from also being posted after a success.
            return
        }
        activity.runOnUiThread(RealtimeLocatorRunnable(activity, 7))

    }
}
