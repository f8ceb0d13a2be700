// Stand-in for com.unity3d.ads.UnityAds (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.ads;

/** Stand-in for the Unity Ads entry point: the error kinds and the reports its lambdas make. */
public final class UnityAds {
    private UnityAds() {
    }

    /** Reports an initialisation that threw. */
    public static void e(IUnityAdsInitializationListener listener, Throwable throwable) {
        if (listener != null) listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, String.valueOf(throwable.getMessage()));
    }

    /** Reports an initialisation that threw while setting up. */
    public static void f(IUnityAdsInitializationListener listener, Throwable throwable) {
        if (listener != null) listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, String.valueOf(throwable.getMessage()));
    }

    /** Reports a show that threw. */
    public static void a(IUnityAdsShowListener listener, String placementId, Throwable throwable) {
        if (listener != null) listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, String.valueOf(throwable.getMessage()));
    }

    /** Shows the placement's ad: the stand-in serves a plain local ad, so the show starts and completes. */
    public static void show(android.app.Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
