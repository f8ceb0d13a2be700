/*
 * Runs one of two deferred UI jobs, chosen by taskKind and built from the constructor's loosely
 * typed fields. Kind 0 restarts a text-fitting coroutine for an AddFriendActivity after cancelling
 * any job still running. Every other kind opens a dialog for a PermissionFragment through
 * DialogLauncher.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.text.TextPaint;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Job;

import java.io.Serializable;
import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;

/**
 * Fields are fixed at construction and cast in run() to the types each branch expects, so a caller
 * must pair taskKind with matching objects or run() throws ClassCastException.
 */
public final class ActivityLayoutRunnable implements Runnable {

    public final Object owner;
    public final Object context;
    public final Serializable payload;
    public final Serializable extra;
    public final int count;
    public final int taskKind;

    public ActivityLayoutRunnable(
            Object owner,
            Object context,
            Serializable payload,
            Serializable extra,
            int count,
            int taskKind) {
        this.taskKind = taskKind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
        this.count = count;
    }

    @Override
    public void run() {
        // Only 0 has its own case, so any other value, negative or positive, takes the dialog
        // branch.
        switch (taskKind) {
            case 0: {
                TextPaint paint = (TextPaint) context;
                String text = (String) payload;
                kotlin.jvm.internal.Ref.IntRef callback = (kotlin.jvm.internal.Ref.IntRef) extra;
                int maxLines = count;
                AddFriendActivity activity = (AddFriendActivity) owner;
                // Width left for fitting is the send background's current width less dpToPx(10);
                // it is read at run time, and getWidth() is 0 before the view is laid out.
                int fixedWidth = activity.getBinding().viewSendBg.getWidth() - DensityUtils.dpToPx(10.0F);
                Job job = activity.friendDialog;
                // Cancels and clears a still-active previous job, so friendDialog refers only to
                // the job launched below.
                if (job != null && job.isActive()) {
                    Job job2 = activity.friendDialog;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    activity.friendDialog = null;
                }
                // The new job is stored so the next run can cancel it, and because it runs in the
                // lifecycle scope it is also cancelled when the activity is destroyed.
                activity.friendDialog = CoroutineLauncher.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        AppDispatchers.defaultDispatcher,
                        null,
                        new TextFitCoroutine(paint, text, fixedWidth, callback, maxLines, activity, null),
                        2);
                break;
            }
            default:
                PermissionFragment layoutHelper = (PermissionFragment) owner;
                // getClass() only forces a NullPointerException here when owner is null.
                layoutHelper.getClass();
                Activity activity = (Activity) context;
                ArrayList names = (ArrayList) payload;
                ArrayList rows = (ArrayList) extra;
                int targetCount = count;
                // The default interceptor: it adds nothing to the request.
                ActionCallback action = () -> { };
                // The dispatcher gets the fragment, rows, target count and names, and is passed to
                // the dialog together with the no-op action.
                CallbackDispatcher callback = new CallbackDispatcher(layoutHelper, rows, targetCount, names);
                DialogLauncher.show(activity, names, action, callback);
                break;
        }
    }
}
