// Stand-in for com.google.android.gms.ads.mediation.MediationAdCallback (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation;

/** Stand-in for the events a mediated ad reports. */
public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
