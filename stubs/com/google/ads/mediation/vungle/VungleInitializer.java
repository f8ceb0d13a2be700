// Stand-in for com.google.ads.mediation.vungle.VungleInitializer (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Vungle adapter's initializer. */
public class VungleInitializer {
    /** Stand-in for VungleInitializer.VungleInitializationListener. */
    public interface VungleInitializationListener {
        void onInitializeSuccess();

        void onInitializeError(AdError error);
    }
}
