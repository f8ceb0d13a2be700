// Stand-in for com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/** Stand-in for the Meta adapter's bidding native ad: its ad callback. */
public class FacebookRtbNativeAd {
    public MediationNativeAdCallback c;
}
