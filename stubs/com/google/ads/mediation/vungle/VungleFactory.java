// Stand-in for com.google.ads.mediation.vungle.VungleFactory (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.vungle;

import android.content.Context;

import com.vungle.ads.AdConfig;

/** Stand-in for the Vungle adapter's ad factory. */
public class VungleFactory {
    public VungleInterstitial createInterstitialAd(Context context, String placementId, AdConfig adConfig) {
        return new VungleInterstitial(placementId);
    }

    /** The interstitial it makes: loading fails, Vungle is not on this device. */
    public static final class VungleInterstitial {
        final String placementId;
        Object adListener;

        VungleInterstitial(String placementId) {
            this.placementId = placementId;
        }

        public void setAdListener(Object adListener) {
            this.adListener = adListener;
        }

        public void load(String adMarkup) {
        }
    }
}
