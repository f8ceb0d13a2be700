/*
 * Handles the result of the friend-delete request from the realtime locator screen. On error it
 * posts a RealtimeLocatorRunnable with code 7 to the activity's UI thread. On success it logs a
 * friend_delete_done analytics event and sends code 1020 to the friend's FCM token. It then
 * launches FriendDeleteTask for friendDetails and posts a StartActivityRunnable carrying the
 * dialog and the activity.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

public final class FriendDeleteCallback implements ErrorCallback {
    public final FriendBean.DataDTO friend;
    public final RealtimeLocatorActivity activity;
    public final FriendBean.DataDTO friendDetails;
    public final Dialog dialog;

    public FriendDeleteCallback( FriendBean.DataDTO friend, RealtimeLocatorActivity activity, FriendBean.DataDTO friendDetails, Dialog dialog) {
        this.friend = friend;
        this.activity = activity;
        this.friendDetails = friendDetails;
        this.dialog = dialog;
    }

    @Override
    public final void onError(String error) {
        this.activity.runOnUiThread(new RealtimeLocatorRunnable(this.activity, 7));
    }

    @Override
    public final void onSuccess(String data) {
        AnalyticsHelper.trackKeyValueEvent("realtime_locator_details_page_click", "friend_delete_done");
        // The code is sent to friend's token, while the background task below works on
        // friendDetails; the two fields can be different objects.
        FcmMessageHelper.sendCode(PrefsKeys.context, "1020", friend.getFriendFcmToken());
        BaseActivity owner = this.activity;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
        // The task runs on the io dispatcher in the activity's lifecycle scope, so it is cancelled
        // when that activity is destroyed.
        CoroutineLauncher.launch(lifecycleScope, DispatcherHolder.io, null, new FriendDeleteTask(friendDetails, null), 2);

        // The runnable goes to whichever activity is current, which may not be the owner, and is
        // skipped when no activity is current.
        Activity hostActivity = CommonUtilsKt.getCurrentActivity();
        if (hostActivity != null) {
            hostActivity.runOnUiThread(new StartActivityRunnable(11, this.dialog,
                    owner));
        }
    }
}
