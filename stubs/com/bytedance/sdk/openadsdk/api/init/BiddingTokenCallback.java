// Stand-in for com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.api.init;

/** Stand-in for Pangle's bidding token callback. */
public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
