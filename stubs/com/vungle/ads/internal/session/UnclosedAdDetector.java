// Stand-in for com.vungle.ads.internal.session.UnclosedAdDetector (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.session;

/** Stand-in for Vungle's unclosed-ad detector. */
public class UnclosedAdDetector {
    public static void c(UnclosedAdDetector detector) {
    }
}
