// Stand-in for com.vungle.ads.internal.BidTokenData (Vungle (Liftoff) SDK, not served): only what the code names.
package com.vungle.ads.internal;

/** Stand-in for the bidding token data Vungle hands its token callback. */
public final class BidTokenData {
}
