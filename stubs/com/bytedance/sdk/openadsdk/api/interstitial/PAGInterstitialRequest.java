// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.api.interstitial;

/** Stand-in for a Pangle interstitial request. */
public class PAGInterstitialRequest {
    private String adString;

    public void setAdString(String adString) {
        this.adString = adString;
    }

    public String getAdString() {
        return adString;
    }
}
