package map.mobile.number.caller.id.blocker;

import android.content.Context;

/**
 * InterstitialAdManager's listener of a provider-1 interstitial load (the twin of AppEventReporter
 * for provider 2). The loaded ad stays in InterstitialAdController until a show asks for it; the
 * listener waiting on the manager hears the result.
 */
public final class InterstitialLoadListener implements ClientListener {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialLoadListener(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onEvent(FeedbackView ad) {
        ClientListener pending = manager.pendingCallback;
        manager.pendingCallback = null;
        if (pending != null) {
            pending.onLoaded(ad);
        }
    }

    @Override
    public void onFailed(AdError2 error) {
        manager.cancelPending();
    }
}
