// Stand-in helper for the Google Mobile Ads SDK (not a GMA class): what app-open and interstitial stand-ins share.
package com.google.android.gms.ads;

import android.app.Activity;

/** The shared body of the full-screen stand-ins: ad unit, text, callback and a dialog show. */
public abstract class StandInFullScreenAd {
    private final String adUnitId;
    private final String text;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback callback;

    protected StandInFullScreenAd(String adUnitId, Object request) {
        this.adUnitId = adUnitId;
        this.text = StandInAds.text(adUnitId, request);
        this.responseInfo = new ResponseInfo(adUnitId);
    }

    /** Loads through the stand-in: later, on the main thread, the ad. */
    protected static <T extends StandInFullScreenAd> void load(T ad, AdLoadCallback<T> callback) {
        StandInAds.post(() -> {
            callback.onAdLoaded(ad);
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setImmersiveMode(boolean immersiveMode) {
    }

    public void show(Activity activity) {
        StandInAds.showFullScreen(activity, text, callback);
    }
}
