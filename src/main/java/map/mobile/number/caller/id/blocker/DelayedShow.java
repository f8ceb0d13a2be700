package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

/**
 * Shows the app-open ad of a request once its dialog was on screen for the request's delay: the
 * dialog closes and the ad shows over the activity, reporting to the dispatcher.
 */
public final class DelayedShow implements Runnable {
    public final AppOpenAdManager owner;
    public final ShowRequest request;
    public final WeakReference activityRef;
    public final CallbackDispatcher dispatcher;

    public DelayedShow(AppOpenAdManager owner, ShowRequest request, WeakReference activityRef, CallbackDispatcher dispatcher, LoadCallback callback) {
        this.owner = owner;
        this.request = request;
        this.activityRef = activityRef;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Dialog dialog = request.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        owner.showAd((Activity) activityRef.get(), request, dispatcher);
    }
}
