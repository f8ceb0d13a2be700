// Stand-in for com.unity3d.services.ads.operation.load.LoadOperationState (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/** Stand-in for a Unity load operation: its placement and listener. */
public class LoadOperationState {
    public String placementId;
    public IUnityAdsLoadListener listener;

    /** Reports the load's failure to its listener. */
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        if (state.listener != null) state.listener.onUnityAdsFailedToLoad(state.placementId, error, message);
    }
}
