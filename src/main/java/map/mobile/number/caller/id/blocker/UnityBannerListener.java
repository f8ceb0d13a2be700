/*
 * Handles Unity banner events for one placement and passes them to the listener the manager holds
 * under the key from getTag2(placement.unit). A slot registered for that key replaces the
 * constructor's placement where a reload or retry needs one. On load, the new wrapper goes into
 * the manager's two-slot state. A banner is then dequeued, sent to the listener and attached to
 * the container. On failure, the pending second slot is destroyed, count 2 is recorded, and a new
 * load may be scheduled. Every lookup and state change goes through the shared manager, and the
 * state pair is changed only while holding the manager's lock.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class UnityBannerListener extends BaseBannerListener {
    /**
     * Holds the Context weakly, so get may return null once the context is gone. The failure path
     * checks for this before scheduling a retry.
     */
    public final WeakReference contextRef;
    public final AdConfig4 placement;
    public final String placementId;
    public final BannerAdManager2 manager;

    public UnityBannerListener(BannerAdManager2 manager, AdEventListener2 listener,
                               AdConfig4 placement, String placementId, WeakReference contextRef,
                               AdEventListener2 timeoutListener) {
        this.manager = manager;

        this.placement = placement;

        this.placementId = placementId;

        this.contextRef = contextRef;
    }

    @Override
    public void onBannerShown(BannerView view) {
        String tag = manager.className;
        // Decodes a message whose result is not used
        byte[] data = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        manager.getConfig();
        String key = manager.getTag2((AdKey2) placement.unit);
        // A null listener means nothing is registered for the key, and the open event is dropped.
        NativeAdListener listener2 = (AdEventListener2) manager.getAdConfig(key);
        if (listener2 != null) listener2.onAdOpened();
    }

    @Override
    public void onBannerClick(BannerView view) {
        String tag = manager.className;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = manager.getTag2((AdKey2) placement.unit);
        NativeAdListener listener2 = (AdEventListener2) manager.getAdConfig(key);
        AdConfig4 slot = (AdConfig4) manager.getSlot(key);
        // A slot registered for the key wins over the placement given at construction.
        AdConfig4 req1 = slot != null ? slot : placement;
        // A click starts a new load for the chosen slot before the listener hears of the click.
        // The context passed here may be null.
        manager.loadWithKey((Context) contextRef.get(), (AdKey2) req1.unit, (String) req1.key);
        manager.getConfig();

        if (listener2 != null) listener2.onAdClicked();
        BaseAdController.recordShow();

        AdSettings.instance.config();
    }

    @Override
    public void onBannerLeftApplication(BannerView view) {
        String tag = manager.className;
        // Decodes a message whose result is not used
        byte[] data = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        manager.getConfig();

        NativeAdListener listener2 = (AdEventListener2) manager.getAdConfig(manager.getTag2((AdKey2) placement.unit));

        if (listener2 != null) listener2.onAdClosed();
    }

    @Override
    public void onBannerLoaded(BannerView view) {
        String tag = manager.className;
        // Decodes a message whose result is not used
        byte[] data = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        String key = manager.getTag2((AdKey2) placement.unit);
        if (key != null) {
            // A null key skips the removal. It is still used for the lookups that follow.
            manager.bannerViews.remove(key);
        }

        ClientListener listener2 = (AdEventListener2) manager.getAdConfig(key);
        AdConfig4 slot = (AdConfig4) manager.getSlot(key);
        AdConfig4 req1 = slot != null ? slot : placement;

        ((AdKey2) req1.unit).setTime(4, System.currentTimeMillis());
        ((AdKey2) req1.unit).clearTime(4);
        // Success records count 1 for the key, where a failed load records 2.
        manager.putCount((AdKey2) req1.unit, key, 1);
        ((AdKey2) req1.unit).setState(4, 1);

        BannerAdWrapper wrapper = new BannerAdWrapper();

        wrapper.bannerView = view;

        AdKey2 unit = (AdKey2) placement.unit;
        // The lock on the manager makes reading and replacing the two slots one step. If the first
        // slot is empty, the wrapper fills it and updateResource runs. Otherwise the wrapper takes
        // the second slot and the previous second wrapper is destroyed. For example, on a third
        // load the second load's wrapper is destroyed and the third takes its place.
        synchronized (manager) {
            manager.getConfig();
            ConfigPair state = manager.getOrCreateState(unit);
            if (state.first == null) {
                state.first = wrapper;
                manager.updateResource(unit, null, wrapper);
            } else {
                if (state.second != null && state.second != wrapper)
                    manager.destroyResource(state.second);
                state.second = wrapper;
            }
        }

        // The banner that is delivered comes from dequeueBanner and need not be the wrapper just
        // stored. If it is missing or has no view, the method returns before the listener, the
        // cleanup or the attach step runs.
        BannerAdWrapper loaded = (BannerAdWrapper) BannerAdManager2.dequeueBanner(manager, (AdKey2) placement.unit, placementId);

        if (loaded == null || loaded.bannerView == null) return;

        System.currentTimeMillis();

        manager.getConfig();

        manager.activeIndex = 3;
        if (listener2 != null) listener2.onLoaded(loaded);

        // The pending task and the receiver for the key are removed only after the listener has
        // been told of the load.
        manager.cancelTask(key);
        manager.unregisterReceiver2(key);
        // The banner is attached only when the chosen slot has a container.
        if (req1.getContainer() != null) manager.attachBanner(req1.getContainer(), loaded);
    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo info) {
        String tag = manager.className;
        // Decodes a message whose result is not used
        byte[] data = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        String key = manager.getTag2((AdKey2) placement.unit);
        if (key != null) manager.bannerViews.remove(key);

        AdKey2 unit = (AdKey2) placement.unit;
        // Only the pending second slot is destroyed on failure, so a banner already in the first
        // slot stays. A null unit skips the whole step.
        synchronized (manager) {
            if (unit != null) {
                manager.getConfig();
                ConfigPair state = manager.getOrCreateState(unit);
                BannerAdWrapper pending = state.second;
                if (pending != null) {
                    manager.destroyResource(pending);
                    state.second = null;
                }
            }
        }

        ClientListener listener2 = (AdEventListener2) manager.getAdConfig(key);
        AdConfig4 slot = (AdConfig4) manager.getSlot(key);
        AdConfig4 req1 = slot != null ? slot : placement;

        manager.putCount((AdKey2) placement.unit, key, 2);
        ((AdKey2) placement.unit).setState(4, 2);
        manager.refreshFlags.remove((AdKey2) placement.unit);

        // A retry is scheduled only if the unit's value at index 4 is non-empty, the context is
        // still alive, and AdSettings allows it. Any pending task for the unit is cancelled first,
        // so two retries are not queued at once.
        if (!TextUtils.isEmpty(((AdKey2) placement.unit).getValue(4)) &&
                contextRef.get() != null && AdSettings.instance.isAllowed()) {
            manager.cancelPendingTask((AdKey2) placement.unit);
            manager.scheduleLoad((Context) contextRef.get(), key, req1, listener2);
        }


        manager.getConfig();
        if (listener2 != null) {
            AdError2 adError;
            // The listener gets an AdLoadError only when Unity supplied error info, and null
            // otherwise. None of the info's details are copied into it.
            if (info != null) {
                adError = new AdLoadError();
            } else adError = null;
            listener2.onFailed(adError);
        }
    }
}
