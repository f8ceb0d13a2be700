// Stand-in for com.unity3d.services.core.properties.SdkProperties (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.core.properties;

/** Stand-in for the Unity Ads SDK properties: only the failure report of its init lambda. */
public final class SdkProperties {
    private SdkProperties() {
    }

    public static void a(com.unity3d.ads.IUnityAdsInitializationListener listener, com.unity3d.ads.UnityAds.UnityAdsInitializationError error, String message) {
        listener.onInitializationFailed(error, message);
    }
}
