// Stand-in for com.google.android.gms.ads.mediation.MediationAdLoadCallback (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation;

/** Stand-in for the load callback of a mediated ad: success yields the ad callback. */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(com.google.android.gms.ads.AdError error);
}
