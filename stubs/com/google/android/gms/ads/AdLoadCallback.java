// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

/** Stand-in for the load callback of full-screen ads. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
