// Stand-in for com.google.android.gms.ads.mediation.rtb.SignalCallbacks (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation.rtb;

/** Stand-in for the callbacks a bidding adapter hands its signal to. */
public interface SignalCallbacks {
    void onSuccess(String signal);

    void onFailure(com.google.android.gms.ads.AdError error);
}
