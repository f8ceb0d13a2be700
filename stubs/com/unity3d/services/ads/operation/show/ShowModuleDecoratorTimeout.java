// Stand-in for com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

/** Stand-in for the Unity show timeout decorator. */
public class ShowModuleDecoratorTimeout {
    /** Reports the show's failure to the operation's listener. */
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
        ShowOperationState.c(state, error, message);
    }
}
