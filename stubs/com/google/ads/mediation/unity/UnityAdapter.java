// Stand-in for com.google.ads.mediation.unity.UnityAdapter (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/** Stand-in for the Unity interstitial adapter: its listener and placement. */
public class UnityAdapter implements MediationInterstitialAdapter {
    private MediationInterstitialListener listener;
    private String placementId;

    public static MediationInterstitialListener b(UnityAdapter adapter) {
        return adapter.listener;
    }

    public static String c(UnityAdapter adapter) {
        return adapter.placementId;
    }
}
