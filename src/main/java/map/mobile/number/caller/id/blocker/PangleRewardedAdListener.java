/*
 * Relays a Pangle rewarded-ad load result to the mediation layer through the renderer held in
 * holder.
 */
package map.mobile.number.caller.id.blocker;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/**
 * Passes the result of a Pangle rewarded ad load to the mediation callback.
 */
public final class PangleRewardedAdListener implements PAGRewardedAdLoadListener {
    public final PangleRewardedAdRenderer holder;

    public PangleRewardedAdListener(PangleRewardedAdRenderer holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd pagRewardedAd) {
        PangleRewardedAd pangleAd = holder.pangleAd;
        // Passes the ad wrapper to onSuccess on its field a, stores the returned
        // MediationRewardedAdCallback in e, then keeps the loaded PAGRewardedAd in f.
        pangleAd.e = (MediationRewardedAdCallback) pangleAd.a.onSuccess(pangleAd);
        holder.pangleAd.f = pagRewardedAd;
    }

    @Override
    public final void onError(int code, String msg) {
        // The Pangle error code and message are turned into an AdError before onFailure is called.
        AdError error = PangleConstants.createSdkError(code, msg);
        error.toString();
        holder.pangleAd.a.onFailure(error);
    }
}
