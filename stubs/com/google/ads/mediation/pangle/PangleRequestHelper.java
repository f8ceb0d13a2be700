// Stand-in for com.google.ads.mediation.pangle.PangleRequestHelper (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

/** Stand-in for the Pangle adapter's request helper. */
public final class PangleRequestHelper {
    private PangleRequestHelper() {
    }

    /** Puts the bid response and the watermark on the request. */
    public static void setWatermarkString(PAGInterstitialRequest request, String bidResponse, MediationInterstitialAdConfiguration configuration) {
        request.setAdString(bidResponse);
    }
}
