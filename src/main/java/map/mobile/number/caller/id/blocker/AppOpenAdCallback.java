/*
 * Receives the result of one app-open ad load and reports it back to the AppOpenAdManager that
 * started it. The ad slot is read from the request at construction and used as the key for the
 * manager's per-slot callback. On failure, the slot's callback hears the error, is removed, and
 * the manager's pending work is cancelled. On success, the ad is wrapped once in an
 * AppOpenAdAdapter and handed to the slot callback and then to the pending callback, and it is
 * shown unless the request asked for a forced reload.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager owner;
    public final AdRequestImpl request;
    public final Context context;
    public final AdUnit slot;

    public AppOpenAdCallback(AppOpenAdManager appOpenAdManager, AdRequestImpl adRequestImpl, Context context) {
        this.owner = appOpenAdManager;
        this.request = adRequestImpl;
        this.context = context;
        this.slot = this.request.unit;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (this.owner.getCallback(this.slot) != null) {
            this.owner.getCallback(this.slot).onAdFailedToLoad(loadAdError);
        }
        // The slot callback is dropped after each result, so it hears at most one.
        this.owner.removeCallback(this.slot);
        loadAdError.getCode();
        this.owner.cancelPending();
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAdAdapter appOpenAdAdapter = new AppOpenAdAdapter(ad);
        if (this.owner.getCallback(this.slot) != null) {
            this.owner.getCallback(this.slot).onAdLoaded(appOpenAdAdapter);
        }
        this.owner.removeCallback(this.slot);
        // pendingCallback is told once and then cleared, so a later load does not reach it.
        if (this.owner.pendingCallback != null) {
            this.owner.pendingCallback.onLoaded(appOpenAdAdapter);
        }
        this.owner.pendingCallback = null;
        // The ad is shown at once, with the application context, only when forceReload is
        // false.
        if (!this.request.forceReload) {
            this.owner.show(this.context.getApplicationContext(), appOpenAdAdapter, AdConstants.DEFAULT);
        }
    }
}
