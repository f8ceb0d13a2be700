package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the object that owns a piece of state (an ad config state or an info holder). For the
 * second ad module it is also the app-open resume handler of ConfigState (owner): it shows and
 * takes down the covers (OwnerDialog) drawn around that manager's app-open ad.
 */
public final class OwnerHolder implements ActivityCallbacks2 {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }

    /** Shows the loading cover while the ad is fetched; a loadingLayout of -1 turns it off. */
    @Override
    public void showLoadingDialog(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        ConfigState state = (ConfigState) this.owner;
        FullScreenConfig config = AdSettings.instance.config();
        if (config.loadingLayout != -1) {
            state.pendingAd = new OwnerDialog(this, activity, config.theme, 1);
            state.pendingAd.show();
        }
    }

    /**
     * Shows the background cover over the paused activity for the loading delay plus 100 ms; a
     * backgroundLayout of -1 turns it off. A cover already showing is taken down first.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        ConfigState state = (ConfigState) this.owner;
        FullScreenConfig config = AdSettings.instance.config();
        if (config.backgroundLayout != -1) {
            if (state.loadedAd != null && state.loadedAd.isShowing()) {
                AppTaskExecutor.getInstance().removeFromMainThread((Runnable) state.placementCache.remove(state.loadedAd));
                onDestroy();
            }
            state.loadedAd = new OwnerDialog(this, activity, config.theme, 0);
            state.loadedAd.show();
            Runnable dismissTask = this::onDestroy;
            AppTaskExecutor.getInstance().postToMainThreadDelayed(dismissTask, config.loadingDelay + 100L);
            state.placementCache.put(state.loadedAd, dismissTask);
        }
    }

    /** Takes the background cover down. */
    @Override
    public void onDestroy() {
        ConfigState state = (ConfigState) this.owner;
        if (state.loadedAd != null) {
            try {
                Context context = state.loadedAd.getContext();
                if (context != null && !context.isRestricted() && state.loadedAd.isShowing()) {
                    state.loadedAd.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            state.loadedAd = null;
        }
    }

    /** Takes the loading cover down (SwitchRunnable kind 19). */
    @Override
    public void onStartup() {
        new SwitchRunnable(this, 19).run();
    }
}
