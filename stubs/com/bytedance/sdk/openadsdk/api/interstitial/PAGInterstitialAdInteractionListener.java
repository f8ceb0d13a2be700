// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.api.interstitial;

/** Stand-in for Pangle's interstitial events. */
public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
