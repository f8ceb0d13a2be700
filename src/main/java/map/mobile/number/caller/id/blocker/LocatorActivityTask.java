package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

/**
 * Locates this device again for the friends map, on the main thread.
 */
public final class LocatorActivityTask implements Runnable {
    public final RealtimeLocatorActivity activity;

    public LocatorActivityTask(RealtimeLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(activity::fetchLocationData);
    }
}
