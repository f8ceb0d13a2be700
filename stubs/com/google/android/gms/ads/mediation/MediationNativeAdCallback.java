// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdCallback (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation;

/** Stand-in for the events a mediated native ad reports. */
public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoPlay();

    void onVideoPause();

    void onVideoComplete();

    void onVideoMute();

    void onVideoUnmute();
}
