package map.mobile.number.caller.id.blocker;

import android.app.Activity;

/**
 * Runs once an activity's first frame is posted: reports the time since app launch until the first
 * (kind 0) or the second (kind 1) page showed.
 */
public final class DecorViewTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public DecorViewTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        long elapsed = System.currentTimeMillis() - AdActivityHelper.launchTime;
        AdActivityHelper.reportLaunchEvent(activity.getApplicationContext(), kind == 0 ? "page1_time" : "page2_time", elapsed);
    }
}
