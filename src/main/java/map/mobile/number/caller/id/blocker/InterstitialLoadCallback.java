/*
 * Adapts the AdMob load callback for one ad unit to the owner controller's per-unit callback and
 * pending callback. On success it wraps the ad in an InterstitialAdHolder. On either outcome it
 * clears the unit's callback, and on success it also clears the pending callback.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Passes one interstitial load result to the unit's callback and then removes that callback, so each
 * registered callback hears at most one result (the interstitial twin of AppOpenAdCallback).
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdController owner;
    public final ScopedSource request;
    public final Context context;
    public final AdUnit slot;

    public InterstitialLoadCallback(InterstitialAdController owner, ScopedSource request, Context context) {
        this.owner = owner;
        this.request = request;
        this.context = context;
        // The unit key is read once from the request, so later calls use the same slot.
        this.slot = request.adKey;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The callback is looked up twice, once to null-check and once to call, so it must not
        // change between the two lookups.
        if (owner.getCallback(slot) != null) {
            owner.getCallback(slot).onAdFailedToLoad(loadAdError);
        }
        // Removal happens even when no callback was registered.
        owner.removeCallback(slot);
        // After a failure the pending callback is not given the error; the owner's cancelPending
        // handles it instead.
        owner.cancelPending();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The holder is built before the callbacks run, so the unit callback and the pending
        // callback get the same object.
        InterstitialAdHolder holder = new InterstitialAdHolder();
        holder.interstitialAd = ad;
        if (owner.getCallback(slot) != null) {
            owner.getCallback(slot).onAdLoaded(holder);
        }
        owner.removeCallback(slot);
        if (owner.pendingCallback != null) {
            owner.pendingCallback.onLoaded(holder);
        }
        // Clearing after the call means a pending callback hears at most one loaded ad.
        owner.pendingCallback = null;
    }
}
