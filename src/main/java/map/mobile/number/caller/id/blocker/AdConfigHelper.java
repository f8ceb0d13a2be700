/*
 * Static helpers that forward to an interstitial ad API for its load and show configuration
 * builders, returning them unchanged.
 */
package map.mobile.number.caller.id.blocker;

import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public abstract class AdConfigHelper {
    public static com.facebook.ads.Ad.LoadConfigBuilder loadAdConfig(InterstitialAdApi api) {
        return api.buildLoadAdConfig();
    }

    public static FullScreenAd.ShowConfigBuilder showAdConfig(InterstitialAdApi api) {
        return api.buildShowAdConfig();
    }
}
