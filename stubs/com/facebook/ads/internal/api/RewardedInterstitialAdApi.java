// Stand-in for com.facebook.ads.internal.api.RewardedInterstitialAdApi (Facebook Audience Network 6.x, not served): only the members the code calls.
package com.facebook.ads.internal.api;

import com.facebook.ads.FullScreenAd;

/** Stand-in for the FAN 6.x rewarded interstitial API (absent from the served 5.8.0). */
public interface RewardedInterstitialAdApi extends FullScreenAd {
}
