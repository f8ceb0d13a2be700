package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * The app's merged Runnable over two values: kind 5 opens an activity class, 6 answers a friend's
 * accepted location request with this device's location, 9 keeps a new FCM token and uploads it,
 * 11 closes the delete-friend dialog and leaves the friend's details, 26 takes a fetched update config,
 * 29 hands a screen's captured view tree to its ScreenIndexer.
 */
public final class StartActivityRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public StartActivityRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                Activity activity = (Activity) this.first;
                activity.startActivity(new Intent(activity, (Class) this.second));
                return;
            }
            case 6: {
                FcmMessageBean.MessageBean.DataBean request = new FcmMessageBean.MessageBean.DataBean();
                request.setToken((String) this.second);
                LocatorApp.getExecutor().execute(new com.facebook.G(24, request, PrefsKeys.instance));
                return;
            }
            case 9: {
                // FCM issued this device a new token: kept for the messages this device sends,
                // and given to the locator API once this user is registered.
                Context context = (Context) this.first;
                String token = (String) this.second;
                FlowUtils.putStringPref(context, "save_token", token);
                String userId = FlowUtils.getStringPref(context, "user_id", "");
                if (!TextUtils.isEmpty(userId)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", userId);
                    params.put("fcmToken", token);
                    ApiClient client = ApiClient.getInstance();
                    client.setSignedParams(ControllerCenter.Companion.buildSignedParams(params, ""));
                    client.post(params, ApiClient.UPLOAD_FCM_TOKEN);
                }
                return;
            }
            case 11: {
                Dialog dialog = (Dialog) this.first;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ((Activity) this.second).onBackPressed();
                return;
            }
            case 26: {
                // The update config arrived (off the main thread): it is kept, and when this
                // version needs the update the prompt shows on the latest resumed activity;
                // otherwise the update check ends.
                CancellableListener listener = (CancellableListener) this.first;
                AppUpdateManager manager = listener.cancelState;
                manager.updateInfo = (RequestParams2) this.second;
                if (manager.isUpdateRequired(PrefsKeys.context)) {
                    Activity activity = manager.activityRef == null ? null : (Activity) manager.activityRef.get();
                    AppTaskExecutor.getInstance().postToMainThread(() -> manager.showDialogOrFallback(activity));
                } else {
                    AppTaskExecutor.getInstance().postToMainThread(new SwitchRunnable(listener, 11));
                }
                return;
            }
            case 29:
                ((ScreenIndexer) this.second).pendingTree = (String) this.first;
                return;
            default:
                throw new IllegalStateException("StartActivityRunnable kind " + this.kind);
        }
    }
}
