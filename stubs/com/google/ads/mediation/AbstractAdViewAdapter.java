// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/** Stand-in for the AdMob adapter base of the GMA SDK. */
public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
