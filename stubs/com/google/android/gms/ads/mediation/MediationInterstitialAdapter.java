// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdapter (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation;

/** Stand-in for an adapter serving interstitials the old way. */
public interface MediationInterstitialAdapter {
}
