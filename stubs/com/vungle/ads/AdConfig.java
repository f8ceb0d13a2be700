// Stand-in for com.vungle.ads.AdConfig (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads;

/** Stand-in for Vungle's ad options. */
public class AdConfig {
}
