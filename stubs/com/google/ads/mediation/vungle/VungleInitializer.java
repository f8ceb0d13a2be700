// Stand-in for com.google.ads.mediation.vungle.VungleInitializer (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.vungle;

import android.content.Context;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Vungle adapter's initializer: Vungle is not on this device, so it fails. */
public class VungleInitializer {
    public static void a(VungleInitializer initializer, Context context, String appId, Object callback) {
    }

    public static void b(VungleInitializer initializer) {
    }

    /** Stand-in for VungleInitializer.VungleInitializationListener. */
    public interface VungleInitializationListener {
        void onInitializeSuccess();

        void onInitializeError(AdError error);
    }
}
