/*
 * Two static helpers that forward to a rewarded interstitial ad's own builder methods, returning
 * its load config builder or its show config builder for the caller to fill in.
 */
package map.mobile.number.caller.id.blocker;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

public abstract class AdConfigs {
    public static Ad.LoadConfigBuilder createLoadAdConfig(RewardedInterstitialAdApi rewardedInterstitialAd) {
        return rewardedInterstitialAd.buildLoadAdConfig();
    }

    public static FullScreenAd.ShowConfigBuilder createShowAdConfig(RewardedInterstitialAdApi rewardedInterstitialAd) {
        return rewardedInterstitialAd.buildShowAdConfig();
    }
}
