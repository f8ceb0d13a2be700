/*
 * Receives one app-open ad's show events from the Google Mobile Ads SDK and relays each to the
 * dispatcher. The owner's adShown flag is set when the show starts and cleared when it ends. Both
 * ending paths, dismissal and failure to show, clear the used ad from the owner before reporting.
 * They then ask for a fresh ad for the same unit and override config.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

/**
 * The full-screen callback of a shown app-open ad: it passes the ad's events to the show's
 * dispatcher, drops the used ad, and loads the next one unless loading is deferred.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;
    /**
     * Held weakly, so this callback does not keep the showing activity from being collected.
     */
    public final WeakReference activityRef;
    public final ShowRequest request;
    public final CallbackDispatcher dispatcher;
    public final AppOpenAdAdapter adapter;

    public FullScreenCallback(AppOpenAdManager owner, WeakReference activityRef, ShowRequest request, CallbackDispatcher dispatcher, AppOpenAdAdapter adapter) {
        this.owner = owner;
        this.activityRef = activityRef;
        this.request = request;
        this.dispatcher = dispatcher;
        this.adapter = adapter;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.adShown = true;
        dispatcher.onAdShowed();
    }

    @Override
    public void onAdImpression() {
        dispatcher.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        dispatcher.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.adShown = false;
        // The spent ad is cleared before the dispatcher's callbacks run; the failure path keeps
        // the same order.
        owner.onAdCleared(request.unit);
        dispatcher.onAdClosed();
        dispatcher.onAdDismissed(true);
        reload();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.adShown = false;
        owner.onAdCleared(request.unit);
        dispatcher.onAdFailed(null);
        reload();
    }

    private void reload() {
        Context context = AppContext.instance.getAppContext();
        // No reload happens without an app context, or when deferLoading says ads load only when a
        // show asks.
        if (context != null && !AppContext.instance.config().deferLoading) {
            owner.requestAd(context, request.unit, request.overrideConfig, null);
        }
    }
}
