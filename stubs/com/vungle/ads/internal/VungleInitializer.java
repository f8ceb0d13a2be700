// Stand-in for com.vungle.ads.internal.VungleInitializer (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal;

import android.content.Context;

/** Stand-in for Vungle's initializer: only the bodies of its lambdas; Vungle is not set up here. */
public class VungleInitializer {
    public static void a(VungleInitializer initializer, Context context, String appId, Object initCallback) {
    }

    public static void b(VungleInitializer initializer) {
    }
}
