/*
 * Callbacks for native ad open, close, click and impression events, plus loadAd over a list of
 * ads.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public interface NativeAdListener extends ClientListener {
    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    ValueSupplier2 loadAd(List nativeAds);
}
