// Stand-in for com.vungle.ads.internal.omsdk.OMInjector (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.omsdk;

/** Stand-in for Vungle's Open Measurement injector. */
public class OMInjector {
    public static void a(OMInjector injector) {
    }
}
