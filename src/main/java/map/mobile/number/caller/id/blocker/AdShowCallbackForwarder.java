/*
 * Adapts Unity Ads show callbacks for one show request by passing each event to a
 * UnityShowListener built at construction. That listener gets the same context, request and
 * dispatcher, plus a weak reference to the activity's application context. Completion and failure
 * first clear the owner's activeAd. A click also records a show through BaseAdController.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;

public final class AdShowCallbackForwarder implements IUnityAdsShowListener {
    public final AdCallback2 listener;
    public final AdContext owner;
    public final UnityShowListener delegate;

    /**
     * The referenced activity must still be alive here. Only its application context is handed on,
     * so the delegate never holds the activity. adCallback2 is stored in listener and not
     * otherwise used.
     */
    public AdShowCallbackForwarder(AdContext adContext, WeakReference weakReference, ShowRequest adLoadParams, CallbackDispatcher callbackDispatcher, AdCallback2 adCallback2) {
        this.owner = adContext;
        this.listener = adCallback2;
        Context applicationContext = ((Activity) weakReference.get()).getApplicationContext();
        // getClass throws NullPointerException when adContext is null, so a null owner fails
        // before any delegate is built.
        adContext.getClass();
        this.delegate = new UnityShowListener(adContext, adLoadParams, new WeakReference(applicationContext), callbackDispatcher);
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
        UnityShowListener unityShowListener = this.delegate;
        if (unityShowListener != null) {
            unityShowListener.onUnityAdsShowClick(str);
        }
        this.owner.getClass();
        BaseAdController.recordShow();
        AdManager.instance.getTracker().getClass();
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Cleared before forwarding, so the owner drops its active ad even if the delegate throws.
        this.owner.activeAd = null;
        UnityShowListener unityShowListener = this.delegate;
        if (unityShowListener != null) {
            unityShowListener.onUnityAdsShowComplete(str, unityAdsShowCompletionState);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        this.owner.activeAd = null;
        UnityShowListener unityShowListener = this.delegate;
        if (unityShowListener != null) {
            unityShowListener.onUnityAdsShowFailure(str, unityAdsShowError, str2);
        }
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
        UnityShowListener unityShowListener = this.delegate;
        if (unityShowListener != null) {
            unityShowListener.onUnityAdsShowStart(str);
        }
    }
}
