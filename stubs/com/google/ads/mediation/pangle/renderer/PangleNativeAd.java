// Stand-in for com.google.ads.mediation.pangle.renderer.PangleNativeAd (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationAdCallback;

/** Stand-in for the Pangle adapter's native ad: its ad callback. */
public class PangleNativeAd {
    public MediationAdCallback e;
}
