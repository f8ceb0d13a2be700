// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.api.reward;

/** Stand-in for Pangle's rewarded ad load listener. */
public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
