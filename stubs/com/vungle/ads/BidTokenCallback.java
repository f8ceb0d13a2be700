// Stand-in for com.vungle.ads.BidTokenCallback (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads;

/** Stand-in for Vungle's bidding token callback. */
public interface BidTokenCallback {
    void onBidTokenCollected(String bidToken);

    void onBidTokenError(String errorMessage);
}
