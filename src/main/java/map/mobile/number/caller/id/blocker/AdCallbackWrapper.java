/*
 * Forwards a native ad's events to the screen's callback when there is one. Without a callback,
 * the value-returning members give null.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * Passes a native ad's events on to the screen's AdCallback; a screen may pass none.
 */
public final class AdCallbackWrapper implements AdCallback {
    public final AdCallback callback;
    public final int kind;

    public AdCallbackWrapper(AdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdOpened() {
        if (callback != null) {
            callback.onAdOpened();
        }
    }

    /**
     * This override ends AdCallback's bind ring here. A call to bind(ad) goes through onAdLoaded
     * and onAdError, reaches this getSlot, and is passed to the screen's callback.
     */
    @Override
    public ValueSupplier2 getSlot(AdItem ad) {
        return callback != null ? callback.getSlot(ad) : null;
    }

    /**
     * Ends the ring of loadAd, onAdsLoaded and createAdView, so any of those names reaches the
     * screen's callback.
     */
    @Override
    public ValueSupplier2 loadAd(List ads) {
        return callback != null ? callback.loadAd(ads) : null;
    }

    @Override
    public void onAdReceived(FeedbackView ad) {
        if (callback != null) {
            callback.onAdReceived(ad);
        }
    }

    /**
     * onAdShowFailed, onFailed and onAdFailed all lead here and then go to the screen's callback.
     */
    @Override
    public void onLoadError(AdError2 error) {
        if (callback != null) {
            callback.onLoadError(error);
        }
    }
}
