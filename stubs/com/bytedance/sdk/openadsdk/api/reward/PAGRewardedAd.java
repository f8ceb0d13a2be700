// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.api.reward;

/** Stand-in for a Pangle rewarded ad. */
public class PAGRewardedAd {
}
