/*
 * Receives the outcome of Unity Ads initialization for one game ID on behalf of a UnityAdapter. On
 * completion it only builds a status string from the game ID and the placement ID returned by
 * UnityAdapter.c. On failure it turns the SDK error and a message naming the game ID into an
 * AdError and, when UnityAdapter.b returns non-null, passes that error to its onAdFailedToLoad
 * together with the adapter.
 */
package map.mobile.number.caller.id.blocker;

import com.google.ads.mediation.unity.UnityAdapter;
import com.google.ads.mediation.unity.UnityAdsAdapterUtils;
import com.google.android.gms.ads.AdError;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
  public final String gameId;

  public final UnityAdapter adapter;

  public UnityInitListener(UnityAdapter adapter, String gameId) {
    this.adapter = adapter;
    this.gameId = gameId;
  }

  @Override
  public void onInitializationComplete() {
    String placementId = UnityAdapter.c(adapter);
    String message =
        "Unity Ads is initialized for game ID '"
            + gameId
            + "' and can now load interstitial ad with placement ID: "
            + placementId;

  }

  @Override
  public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError,
                                     String errorMessage) {
    String message =
        "Unity Ads initialization failed for game ID '" + gameId + "' with error message: " + errorMessage;
    AdError initError = UnityAdsAdapterUtils.a(unityAdsInitializationError, message);
    initError.toString();
    if (UnityAdapter.b(adapter) != null) {
      UnityAdapter.b(adapter).onAdFailedToLoad(adapter, initError);
    }
  }
}
