// Stand-in for com.google.ads.mediation.pangle.PangleFactory (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

/** Stand-in for the Pangle adapter's factory. */
public class PangleFactory {
    public PAGInterstitialRequest createPagInterstitialRequest() {
        return new PAGInterstitialRequest();
    }
}
