// Stand-in for com.google.ads.mediation.pangle.PangleSdkWrapper (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

/** Stand-in for the Pangle adapter's SDK wrapper: Pangle is not on this device. */
public class PangleSdkWrapper {
    public void loadInterstitialAd(String placementId, PAGInterstitialRequest request, Object listener) {
    }
}
