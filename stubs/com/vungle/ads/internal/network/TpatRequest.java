// Stand-in for com.vungle.ads.internal.network.TpatRequest (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.network;

/** Stand-in for a Vungle tracking request. */
public class TpatRequest {
}
