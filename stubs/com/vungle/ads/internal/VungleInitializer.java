// Stand-in for com.vungle.ads.internal.VungleInitializer (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal;

/** Stand-in for Vungle's initializer. */
public class VungleInitializer {
}
