package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * A screen's listener for its banner and native ads. The screens name the callbacks differently;
 * as in ClientListener, each group is a ring of defaults that ends at the name the screen overrides
 * (one per group: the loaded ad, the failure, the loaded native ad list).
 */
public interface AdEventListener2 extends NativeAdListener {
    @Override
    default void advance(FeedbackView ad) {
        onAdReady(ad);
    }

    default void onAdReady(FeedbackView ad) {
        fillAdView(ad);
    }

    default void fillAdView(FeedbackView ad) {
        onAdLoaded(ad);
    }

    default void onAdLoaded(FeedbackView ad) {
        onAdRendered(ad);
    }

    default void onAdRendered(FeedbackView ad) {
        onAdEvent(ad);
    }

    default void onAdEvent(FeedbackView ad) {
        onLoaded(ad);
    }

    @Override
    default void proceed(AdError2 error) {
        onAdFailed(error);
    }

    default void onAdFailed(AdError2 error) {
        onResult(error);
    }

    /** The load ended; null or an error means it failed. */
    default void onResult(AdError2 error) {
        onLoadFailed(error);
    }

    @Override
    default ValueSupplier2 loadAd(List ads) {
        return onAdsLoaded(ads);
    }

    default ValueSupplier2 onAdsLoaded(List ads) {
        return createAdView(ads);
    }

    default ValueSupplier2 createAdView(List ads) {
        return onPCNativeAdLoadedAndFillInView(ads);
    }

    default ValueSupplier2 onPCNativeAdLoadedAndFillInView(List ads) {
        return loadAd(ads);
    }
}
