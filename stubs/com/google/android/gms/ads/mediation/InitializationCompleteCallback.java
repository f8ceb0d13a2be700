// Stand-in for com.google.android.gms.ads.mediation.InitializationCompleteCallback (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation;

/** Stand-in for the callback an adapter tells the end of its initialisation. */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
