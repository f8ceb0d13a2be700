/*
 * Passes Unity Ads load results to a UnityRewardedAd. Both outcomes store the placement ID in the
 * ad's field e. On success it calls a.onSuccess with the ad and keeps the result, cast to
 * MediationRewardedAdCallback, in d. On failure it turns the Unity load error and message into an
 * AdError through UnityAdsAdapterUtils.b and passes that to a.onFailure.
 */
package map.mobile.number.caller.id.blocker;

import com.google.ads.mediation.unity.UnityAdsAdapterUtils;
import com.google.ads.mediation.unity.UnityRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityRewardedAdLoadListener implements IUnityAdsLoadListener {
    public final UnityRewardedAd rewardedAd;

    public UnityRewardedAdLoadListener(UnityRewardedAd unityRewardedAd) {
        this.rewardedAd = unityRewardedAd;
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsAdLoaded(String placementId) {
        StringBuilder sb = new StringBuilder();
        sb.append("Unity Ads rewarded ad successfully loaded placement ID: ");
        sb.append(placementId);
        UnityRewardedAd rewardedAd = this.rewardedAd;
        rewardedAd.e = placementId;
        // The cast means a.onSuccess must return a MediationRewardedAdCallback, or a
        // ClassCastException is thrown here.
        rewardedAd.d = (MediationRewardedAdCallback) rewardedAd.a.onSuccess(rewardedAd);
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError loadError, String message) {
        UnityRewardedAd rewardedAd = this.rewardedAd;
        rewardedAd.e = placementId;
        AdError adError = UnityAdsAdapterUtils.b(loadError, message);
        adError.toString();
        rewardedAd.a.onFailure(adError);
    }
}
