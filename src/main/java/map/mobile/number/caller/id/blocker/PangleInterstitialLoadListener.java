/*
 * Passes the outcome of a Pangle interstitial load to the mediation layer, through the holder's
 * pangleAd. A successful load reports the ad object, and an error reports an SDK error built from
 * its code and message.
 */
package map.mobile.number.caller.id.blocker;

import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdCallback;

/** Passes the result of a Pangle interstitial load (started by PangleInterstitialInitListener) to the mediation callback. */
public final class PangleInterstitialLoadListener {
    public final PangleInterstitialInitListener holder;

    public PangleInterstitialLoadListener(PangleInterstitialInitListener holder) {
        this.holder = holder;
    }

    public final void onAdLoaded(Object ad) {
        PangleInterstitialAd pangleAd = holder.pangleAd;
        // The Pangle ad itself goes to onSuccess, and the callback returned is stored back on that
        // same ad.
        pangleAd.e = (MediationAdCallback) pangleAd.a.onSuccess(pangleAd);
    }

    public final void onError(int code, String msg) {
        holder.pangleAd.a.onFailure(PangleConstants.createSdkError(code, msg));
    }
}
