/*
 * Waits the given number of milliseconds on the calling thread, then binds the banner ad into the
 * activity's banner container. It gives up at once if the activity is already finishing or
 * destroyed.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import map.mobile.number.caller.id.blocker.AdManager;

public final class DelayedBannerRefresh implements Runnable
{
    public DelayedBannerRefresh(MainActivity mainActivity, long diff) {
        activity = mainActivity;
        this.diff = diff;
    }

    public final long diff;

    public final MainActivity activity;

    @Override
    public final void run() {
        want_refresh(diff);
    }

    private void want_refresh(long diff) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        {
            try {
                // The finishing and destroyed check runs only before the sleep. Any exception,
                // including an interrupt during the sleep, is swallowed and skips the bind.
                Thread.sleep(diff);

                AdManager.getInstance().onBind(activity.bannerAdContainer);
            } catch (Exception ignored) {
            }
        }
    }
}
