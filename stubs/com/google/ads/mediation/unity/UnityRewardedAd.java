// Stand-in for com.google.ads.mediation.unity.UnityRewardedAd (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** Stand-in for the Unity rewarded adapter: load callback, ad callback and placement. */
public class UnityRewardedAd {
    public MediationAdLoadCallback a;
    public MediationRewardedAdCallback d;
    public String e;
}
