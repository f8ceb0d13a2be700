// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the native ad loader: serves a plain local native ad, no network. */
public final class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    /**
     * Every load succeeds here: it posts one locally built native ad with no network call. The
     * SDK's loader fetches over the network and can report onAdFailedToLoad instead.
     */
    public void loadAd(AdManagerAdRequest request) {
        StandInAds.post(() -> {
            NativeAd ad = NativeAd.local(context, adUnitId, StandInAds.text(adUnitId, request), adListener);
            if (nativeListener != null) nativeListener.onNativeAdLoaded(ad);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /** Stand-in for AdLoader.Builder. */
    public static final class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
