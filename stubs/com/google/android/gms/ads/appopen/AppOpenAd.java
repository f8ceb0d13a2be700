// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** Stand-in for an app-open ad: a plain local ad shown full screen. */
public class AppOpenAd extends StandInFullScreenAd {
    AppOpenAd(String adUnitId, AdManagerAdRequest request) {
        super(adUnitId, request);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AppOpenAdLoadCallback callback) {
        load(new AppOpenAd(adUnitId, request), callback);
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
