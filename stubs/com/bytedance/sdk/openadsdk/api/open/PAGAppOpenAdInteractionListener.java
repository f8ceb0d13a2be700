// Stand-in for com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.api.open;

/** Stand-in for Pangle's app-open ad events. */
public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
