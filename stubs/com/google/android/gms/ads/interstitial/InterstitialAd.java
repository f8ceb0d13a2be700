// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** Stand-in for an interstitial ad: a plain local ad shown full screen. */
public class InterstitialAd extends StandInFullScreenAd {
    InterstitialAd(String adUnitId, AdManagerAdRequest request) {
        super(adUnitId, request);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, InterstitialAdLoadCallback callback) {
        load(new InterstitialAd(adUnitId, request), callback);
    }
}
