// Stand-in for com.google.ads.mediation.pangle.PangleConstants (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.pangle;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Pangle adapter's constants: its error domains. */
public final class PangleConstants {
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.pangle";
    public static final String PANGLE_SDK_ERROR_DOMAIN = "com.pangle.ads";

    private PangleConstants() {
    }

    /** An error reported by the Pangle SDK. */
    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, PANGLE_SDK_ERROR_DOMAIN);
    }
}
