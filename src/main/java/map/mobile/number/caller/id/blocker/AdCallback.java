package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * A screen's callback for a native or full-screen ad it shows. The screens and the loaders name
 * the same callback differently; each group is a ring of defaults ending at the name the screen
 * overrides (see ClientListener). The show events a screen does not need default to nothing.
 */
public interface AdCallback extends NativeAdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    default void onAdOpened() {
    }

    /** The native ad item is ready to bind. */
    default ValueSupplier2 getSlot(AdItem ad) {
        return bind(ad);
    }

    default ValueSupplier2 bind(AdItem ad) {
        return onAdLoaded(ad);
    }

    default ValueSupplier2 onAdLoaded(AdItem ad) {
        return onAdError(ad);
    }

    default ValueSupplier2 onAdError(AdItem ad) {
        return getSlot(ad);
    }

    default ValueSupplier2 loadAd(List ads) {
        return onAdsLoaded(ads);
    }

    default ValueSupplier2 onAdsLoaded(List ads) {
        return createAdView(ads);
    }

    default ValueSupplier2 createAdView(List ads) {
        return loadAd(ads);
    }

    default void onAdReceived(FeedbackView ad) {
        onAdRendered(ad);
    }

    default void onAdRendered(FeedbackView ad) {
        onAdReceived(ad);
    }

    default void onLoadError(AdError2 error) {
        onAdShowFailed(error);
    }

    default void onAdShowFailed(AdError2 error) {
        onFailed(error);
    }

    default void onFailed(AdError2 error) {
        onAdFailed(error);
    }

    default void onAdFailed(AdError2 error) {
        onLoadError(error);
    }

    default void onAdShowed() {
    }

    default void onAdDismissed() {
    }

    /** The full-screen ad finished; true when it was shown. */
    default void onShowFinished(boolean shown) {
    }

    default void onResult(boolean shown) {
    }

    /** The show request ended without an ad. */
    default void complete(Object result) {
    }
}
