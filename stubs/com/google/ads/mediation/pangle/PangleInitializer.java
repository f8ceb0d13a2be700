// Stand-in for com.google.ads.mediation.pangle.PangleInitializer (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.pangle;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Pangle adapter's initializer. */
public class PangleInitializer {
    /** Stand-in for PangleInitializer.Listener. */
    public interface Listener {
        void onInitializeSuccess();

        void onInitializeError(AdError error);
    }
}
