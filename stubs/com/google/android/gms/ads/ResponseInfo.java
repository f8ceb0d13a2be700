// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

/** Stand-in for the response of a served ad: the local stand-in serves it, through no adapter. */
public final class ResponseInfo {
    private final String adUnitId;

    ResponseInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public String toString() {
        return "{ \"Response ID\": \"local\", \"Mediation Adapter Class Name\": \"null\", \"Ad Unit\": \"" + adUnitId + "\" }";
    }
}
