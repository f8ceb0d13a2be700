// Stand-in for com.vungle.ads.internal.network.TpatSender (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.network;

/** Stand-in for Vungle's tracking sender: the stand-in sends nothing. */
public class TpatSender {
    public static void a(TpatSender sender, TpatRequest request, String url, boolean retry) {
    }
}
