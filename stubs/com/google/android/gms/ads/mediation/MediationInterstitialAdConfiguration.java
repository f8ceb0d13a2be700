// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration (Google Mobile Ads SDK mediation API, not served).
package com.google.android.gms.ads.mediation;

/** Stand-in for the configuration of a mediated interstitial request. */
public class MediationInterstitialAdConfiguration {
    private final android.content.Context context;
    private final android.os.Bundle serverParameters;
    private final String bidResponse;

    public MediationInterstitialAdConfiguration(android.content.Context context, android.os.Bundle serverParameters, String bidResponse) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.bidResponse = bidResponse;
    }

    public android.content.Context getContext() {
        return context;
    }

    public android.os.Bundle getServerParameters() {
        return serverParameters;
    }

    public String getBidResponse() {
        return bidResponse;
    }
}
