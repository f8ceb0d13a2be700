/*
 * Reacts to Unity Ads show events for one ShowRequest, forwarding each to a CallLogEntryDao
 * callback and updating shared state in UnityAdLoaderBase. Start sets initialized to true, reports
 * the impression and the show, and updates the request; completion and failure reset initialized
 * and report a close or a failure, followed by onComplete. The showMode decides when the next ad
 * is fetched: mode 2 fetches as soon as showing starts, and mode 1 fetches after the ad completes
 * or fails. The context is held weakly, so a fetch is skipped once it has been collected.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final AdContext adLoader;
    public final ShowRequest request;
    public final WeakReference contextRef;
    public final CallLogEntryDao listener;

    public UnityShowListener(AdContext adContext, ShowRequest request, WeakReference contextRef, CallLogEntryDao listener) {
        this.adLoader = adContext;
        this.request = request;
        this.contextRef = contextRef;
        this.listener = listener;
    }

    @Override
    public void onUnityAdsShowClick(String str) {
        String tag = this.adLoader.className;
        // XOR-decodes a string whose result is discarded
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int keyIndex = 0;
        while (i < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // A click only forwards to onAdClicked and changes no shared state.
        this.listener.onAdClicked();
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        AdContext adContext = this.adLoader;
        String tag = adContext.className;
        // XOR-decodes a string whose result is discarded
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int keyIndex = 0;
        while (i < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // Records when the last ad finished, in epoch milliseconds.
        UnityAdLoaderBase.lastLoadTime = System.currentTimeMillis();
        UnityAdLoaderBase.initialized = false;
        adContext.getConfig().getClass();
        ShowRequest request = this.request;
        // Start updates the request for every mode; completion repeats that update except in mode
        // 2.
        if (request.showMode != 2) {
            adContext.updateRequest(request);
        }
        // Mode 1 fetches the next ad only after this one ends, reusing the request's unit and
        // overrideConfig flag.
        if (request.showMode == 1) {
            Context context = (Context) this.contextRef.get();
            AdUnit adUnit = request.unit;
            boolean preload = request.overrideConfig;
            adContext.getClass();
            // If the weak reference has been cleared or the request has no unit, no fetch happens.
            if (context != null && adUnit != null) {
                adContext.fetchAd(context, adContext.createRequest((AdKey2) adUnit, preload), null);
            }
        }
        CallLogEntryDao callback = this.listener;
        // onComplete receives true here and false on failure.
        callback.onAdClosed();
        callback.onComplete(true);
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        AdContext adContext = this.adLoader;
        String tag = adContext.className;
        // XOR-decodes a string whose result is discarded
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int keyIndex = 0;
        while (i < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        UnityAdLoaderBase.initialized = false;
        ShowRequest request = this.request;
        // Failure updates the request for every showMode, unlike completion.
        adContext.updateRequest(request);
        if (request.showMode == 1) {
            Context context = (Context) this.contextRef.get();
            AdUnit adUnit = request.unit;
            boolean preload = request.overrideConfig;
            adContext.getClass();
            if (context != null && adUnit != null) {
                adContext.fetchAd(context, adContext.createRequest((AdKey2) adUnit, preload), null);
            }
        }
        CallLogEntryDao callback = this.listener;
        // A non-null SDK message yields an AdLoadError; a null message passes null to
        // onShowFailed.
        callback.onShowFailed(str2 != null ? new AdLoadError() : null);
        callback.onComplete(false);
    }

    @Override
    public void onUnityAdsShowStart(String str) {
        AdContext adContext = this.adLoader;
        String tag = adContext.className;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        CallLogEntryDao callback = this.listener;
        callback.onAdImpression();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Set after the impression is reported and before onAdShowed; completion or failure resets
        // it.
        UnityAdLoaderBase.initialized = true;
        adContext.getConfig().getClass();
        callback.onAdShowed();
        ShowRequest request = this.request;
        adContext.updateRequest(request);
        // Mode 2 fetches the next ad while this one is still showing, whereas mode 1 waits for
        // completion or failure.
        if (request.showMode == 2) {
            Context context = (Context) this.contextRef.get();
            AdUnit adUnit = request.unit;
            boolean preload = request.overrideConfig;
            adContext.getClass();
            if (context != null && adUnit != null) {
                adContext.fetchAd(context, adContext.createRequest((AdKey2) adUnit, preload), null);
            }
        }
    }
}
