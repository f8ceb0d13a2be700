// Stand-in for com.vungle.ads.internal.VungleInternal (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal;

import com.vungle.ads.BidTokenCallback;

/** Stand-in for Vungle's internals: only the body of its bidding-token lambda. */
public final class VungleInternal {
    private VungleInternal() {
    }

    /** Hands the token to the callback; the stand-in has no token to give. */
    public static void a(BidTokenCallback callback, BidTokenData bidTokenData) {
        callback.onBidTokenError("Vungle is not available on this device.");
    }
}
