// Stand-in for com.unity3d.services.ads.operation.show.ShowOperationState (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** Stand-in for a Unity show operation: its placement and listener. */
public class ShowOperationState {
    public String placementId;
    public IUnityAdsShowListener listener;

    /** Its timeout runnable: the show timed out. */
    public static void a(ShowOperationState state) {
        c(state, UnityAds.UnityAdsShowError.TIMEOUT, "Show timed out.");
    }

    /** Reports the show's failure to its listener. */
    public static void c(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
        if (state.listener != null) state.listener.onUnityAdsShowFailure(state.placementId, error, message);
    }
}
