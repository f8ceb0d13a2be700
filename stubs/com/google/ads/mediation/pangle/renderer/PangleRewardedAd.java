// Stand-in for com.google.ads.mediation.pangle.renderer.PangleRewardedAd (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.pangle.renderer;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** Stand-in for the Pangle adapter's rewarded ad: load callback, ad callback and the Pangle ad. */
public class PangleRewardedAd {
    public MediationAdLoadCallback a;
    public MediationRewardedAdCallback e;
    public PAGRewardedAd f;
}
