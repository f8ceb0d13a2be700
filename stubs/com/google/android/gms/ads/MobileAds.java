// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served): no network.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the SDK's entry point: initialising only marks it ready. */
public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = context != null;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
