/*
 * Waits for the Vungle SDK to finish initializing, then loads one bidding interstitial ad. On
 * failure, the error goes to onFailure on the ad's field a. On success, the ad's factory creates
 * the interstitial from the stored context, placement id and config. The ad object is then
 * registered as the interstitial's listener, and the stored bid markup is loaded.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.rtb.VungleRtbInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.AdConfig;

public final class VungleRtbInitListener implements VungleInitializer.VungleInitializationListener {
    public final VungleRtbInterstitialAd ad;
    public final AdConfig adConfig;
    public final String adMarkup;
    public final Context context;
    public final String placementId;

    public VungleRtbInitListener(VungleRtbInterstitialAd ad, Context context, String placementId, AdConfig adConfig, String adMarkup) {
        this.ad = ad;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.adMarkup = adMarkup;
    }

    @Override
    public final void onInitializeError(AdError adError) {
        adError.toString();
        this.ad.a.onFailure(adError);
    }

    @Override
    public final void onInitializeSuccess() {
        VungleFactory vungleFactory = this.ad.d;
        Context context = this.context;
        String placementId = this.placementId;
        AdConfig adConfig = this.adConfig;
        VungleRtbInterstitialAd vungleRtbInterstitialAd = this.ad;
        // The new interstitial is stored in the ad's field c, replacing any earlier one.
        vungleRtbInterstitialAd.c = vungleFactory.createInterstitialAd(context, placementId, adConfig);
        // The listener is attached before load is called, so callbacks raised during loading can
        // reach the ad object.
        vungleRtbInterstitialAd.c.setAdListener(vungleRtbInterstitialAd);
        vungleRtbInterstitialAd.c.load(this.adMarkup);
    }
}
