// Stand-in for com.google.ads.mediation.pangle.renderer.PangleInterstitialAd (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.pangle.renderer;

import com.google.ads.mediation.pangle.PangleFactory;
import com.google.ads.mediation.pangle.PangleSdkWrapper;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

/** Stand-in for the Pangle adapter's interstitial: load callback, SDK wrapper, factory and ad callback. */
public class PangleInterstitialAd {
    public MediationAdLoadCallback a;
    public PangleSdkWrapper c;
    public PangleFactory d;
    public MediationAdCallback e;
}
