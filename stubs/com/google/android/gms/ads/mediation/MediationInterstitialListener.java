// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialListener (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation;

/** Stand-in for the listener of an old-style mediated interstitial. */
public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, com.google.android.gms.ads.AdError error);
}
