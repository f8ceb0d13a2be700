// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the interstitial load callback. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
