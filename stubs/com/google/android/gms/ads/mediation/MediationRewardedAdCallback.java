// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdCallback (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation;

/** Stand-in for the events a mediated rewarded ad reports. */
public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(com.google.android.gms.ads.AdError error);

    void onVideoStart();

    void onVideoComplete();
}
