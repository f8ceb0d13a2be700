// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** Stand-in for Pangle's native ad events. */
public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
