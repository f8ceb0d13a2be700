/*
 * Fills the permission page's bottom native ad from a queued Runnable. run casts owner to
 * PermissionActivity, so any other owner throws ClassCastException. The ad is placed into the
 * binding's includeBottomNativeAd root under the "permission_page" placement.
 */
package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;

/**
 * Queued ad work of a screen; kind 1 fills the permission page's bottom native ad.
 */
public final class Event20 implements Runnable {
    public final Object owner;
    public final int kind;

    public Event20(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PermissionActivity activity = (PermissionActivity) owner;
        // The queued task can run after the activity has started closing; returning early keeps it
        // from loading an ad into the views of an activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ViewGroup adRoot = activity.getBinding().includeBottomNativeAd.getRoot();
        AdLauncher.showSmallNativeAd(activity, adRoot, "permission_page", null);
    }
}
