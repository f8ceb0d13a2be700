// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

/** Stand-in for the banner/native ad event listener: every event does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
