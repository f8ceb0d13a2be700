// Stand-in for com.google.ads.mediation.vungle.rtb.VungleRtbInterstitialAd (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.vungle.rtb;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

/** Stand-in for the Vungle adapter's bidding interstitial: its load callback, factory and ad. */
public class VungleRtbInterstitialAd {
    public MediationAdLoadCallback a;
    public VungleFactory.VungleInterstitial c;
    public VungleFactory d;
}
