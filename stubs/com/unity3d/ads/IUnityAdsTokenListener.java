// Stand-in for com.unity3d.ads.IUnityAdsTokenListener (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.ads;

/** Stand-in for the Unity Ads bidding token listener. */
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
