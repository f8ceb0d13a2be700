// Stand-in for com.google.ads.mediation.unity.UnityAdsAdapterUtils (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.AdError;
import com.unity3d.ads.UnityAds;

/** Stand-in for the Unity adapter's error helpers. */
public final class UnityAdsAdapterUtils {
    public static final String SDK_ERROR_DOMAIN = "com.unity3d.ads";

    private UnityAdsAdapterUtils() {
    }

    /** An initialisation error as an AdError (codes follow the error's order). */
    public static AdError a(UnityAds.UnityAdsInitializationError error, String message) {
        return new AdError(301 + error.ordinal(), message, SDK_ERROR_DOMAIN);
    }

    /** A load error as an AdError. */
    public static AdError b(UnityAds.UnityAdsLoadError error, String message) {
        return new AdError(401 + error.ordinal(), message, SDK_ERROR_DOMAIN);
    }
}
