/*
 * Continues an interstitial ad load once the Pangle SDK has finished initialising. On success it
 * builds an interstitial request carrying the ad string and watermark, then asks the SDK wrapper
 * to load the ad for the placement through a PangleInterstitialLoadListener. On failure it reports
 * the error to the ad's callback. The listener holds the ad, ad string, mediation configuration
 * and placement id between the init request and this callback.
 */
package map.mobile.number.caller.id.blocker;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.google.ads.mediation.pangle.PangleInitializer;
import com.google.ads.mediation.pangle.PangleRequestHelper;
import com.google.ads.mediation.pangle.PangleSdkWrapper;
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public final class PangleInterstitialInitListener implements PangleInitializer.Listener {
    public final PangleInterstitialAd pangleAd;
    public final String adString;
    public final MediationInterstitialAdConfiguration configuration;
    /**
     * Passed to the load call as the ad unit id.
     */
    public final String placementId;

    public PangleInterstitialInitListener(
            final PangleInterstitialAd pangleAd,
            final String adString,
            final MediationInterstitialAdConfiguration configuration,
            final String placementId
    ) {
        this.pangleAd = pangleAd;
        this.adString = adString;
        this.configuration = configuration;
        this.placementId = placementId;
    }
    @Override
    public final void onInitializeError(AdError error) {
        // The string is discarded; the error is passed on unchanged.
        error.toString();
        this.pangleAd.a.onFailure(error);
    }
    @Override
    public final void onInitializeSuccess() {
        final PangleInterstitialAd pangleAd = this.pangleAd;
        final PAGInterstitialRequest pagInterstitialRequest = pangleAd.d.createPagInterstitialRequest();
        final String adString = this.adString;
        // The ad string is set on the request and also given, with the mediation configuration, to
        // setWatermarkString before loading.
        pagInterstitialRequest.setAdString(adString);
        PangleRequestHelper.setWatermarkString(pagInterstitialRequest, adString, this.configuration);
        final PangleSdkWrapper sdkWrapper = pangleAd.c;
        final String adUnitId = this.placementId;
        final PangleInterstitialLoadListener interstitialLoadCallback = new PangleInterstitialLoadListener(this);
        // The result reaches the ad through PangleInterstitialLoadListener, which keeps this listener
        // with its placement and configuration.
        sdkWrapper.loadInterstitialAd(adUnitId, pagInterstitialRequest, interstitialLoadCallback);
    }
}
