/*
 * Receives the Google Mobile Ads callbacks for one banner load and forwards them to app listeners.
 * Most callbacks look up the AdConfig4 slot that BannerAdManager has registered under the key name
 * of cacheKey and fall back to the placement given at construction. onAdClosed and onAdOpened
 * check placement directly. A direct slot notifies fallbackListener; any other slot notifies the
 * callback registered under the key. A load is accepted only when the banner measures non-zero,
 * after which the holder is stored and shown. Failures clear the manager's pending state and may
 * schedule a reload.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

public final class BannerAdListener extends AdListener {
    public final BannerAdManager adManager;
    /**
     * Used together with the placement's unit as the key when onAdLoaded stores the loaded view.
     */
    public final String adUnitId;
    /**
     * Receives the events whenever the deciding slot is direct.
     */
    public final AdEventListener2 fallbackListener;
    /**
     * The placement's AdUnit, read once in the constructor. Its key name locates the registered
     * callback and slot.
     */
    public final AdUnit cacheKey;
    public final AdConfig4 placement;
    /**
     * Held weakly so that a pending load does not keep the caller's context alive. If the context
     * has been collected, no reload is scheduled after a failure.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Points to the banner view. onAdLoaded uses it only while that view still has this listener
     * attached.
     */
    public final AtomicReference<WeakReference<AdView>> viewRef;

    public BannerAdListener(BannerAdManager bannerAdManager, AdConfig4 adConfig4, AdEventListener2 adEventListener2, WeakReference<Context> weakReference, AtomicReference<WeakReference<AdView>> atomicReference, String str) {
        this.adManager = bannerAdManager;
        this.placement = adConfig4;
        this.fallbackListener = adEventListener2;
        this.contextRef = weakReference;
        this.viewRef = atomicReference;
        this.adUnitId = str;
        this.cacheKey = (AdUnit) adConfig4.adUnit;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName = this.adManager.getKeyName(this.cacheKey);
        NativeAdListener nativeAdListener = (AdEventListener2) this.adManager.getCallbackById(keyName);
        AdConfig4 adConfig4 = (AdConfig4) this.adManager.getSlot(keyName);
        if (adConfig4 == null) {
            adConfig4 = this.placement;
        }
        BaseAppModule baseAppModule = AppContext.module;
        this.adManager.loadWithKey(baseAppModule.getAppContext(), (AdUnit) adConfig4.adUnit, (String) adConfig4.location);
        this.adManager.getConfig().getClass();
        if (adConfig4.isDirect()) {
            NativeAdListener nativeAdListener2 = this.fallbackListener;
            if (nativeAdListener2 != null) {
                nativeAdListener2.onAdClicked();
            }
        } else if (nativeAdListener != null) {
            nativeAdListener.onAdClicked();
        }
        BaseAdController.recordShow();
        baseAppModule.getComponent().getClass();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        // XOR-decodes a string with a repeating 8-byte key; the result is not used
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        new String(data, StandardCharsets.UTF_8);
        this.adManager.getConfig().getClass();
        if (this.placement.isDirect()) {
            NativeAdListener nativeAdListener = this.fallbackListener;
            if (nativeAdListener != null) {
                nativeAdListener.onAdClosed();
                return;
            }
            return;
        }
        NativeAdListener nativeAdListener2 = (AdEventListener2) this.adManager.getCallbackById(this.adManager.getKeyName(this.cacheKey));
        if (nativeAdListener2 != null) {
            nativeAdListener2.onAdClosed();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (loadAdError == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            loadAdError.getCode();
            loadAdError.getMessage();
        }
        AdUnit adUnit2 = this.cacheKey;
        String keyName = this.adManager.getKeyName(adUnit2);
        // getKeyName can return null. The map removal is then skipped, but the later lookups still
        // run with the null key.
        if (keyName != null) {
            this.adManager.adViews.remove(keyName);
        }
        this.adManager.clearPendingAd(adUnit2, keyName);
        ClientListener clientListener = (AdEventListener2) this.adManager.getCallbackById(keyName);
        AdConfig4 adConfig4 = (AdConfig4) this.adManager.getSlot(keyName);
        if (adConfig4 == null) {
            adConfig4 = this.placement;
        }
        // A failure records 2 in the retry count and the unit state, where a success in onAdLoaded
        // records 1.
        this.adManager.putRetryCount(adUnit2, keyName, 2);
        adUnit2.updateState(1, 2);
        // Removing the refresh flag keeps onAdImpression from starting a reload for a unit that
        // failed.
        this.adManager.refreshFlags.remove(adUnit2);
        // A reload is scheduled only for a non-direct slot whose unit has status text, while the
        // context is alive and the module allows it. Any scheduled load for the unit is cancelled
        // first.
        if (!adConfig4.isDirect() && !TextUtils.isEmpty(adUnit2.getStatusText(1)) && this.contextRef.get() != null && AppContext.module.isAllowed()) {
            this.adManager.cancelScheduled(adUnit2);
            Context applicationContext = this.contextRef.get().getApplicationContext();
            BannerAdManager bannerAdManager = this.adManager;
            if (loadAdError != null) {
                loadAdError.getCode();
            }
            bannerAdManager.scheduleLoad(applicationContext, keyName, adConfig4, clientListener);
        }
        this.adManager.getConfig().getClass();
        AdLoadError adLoadError = null;
        if (adConfig4.isDirect()) {
            ClientListener clientListener2 = this.fallbackListener;
            if (clientListener2 != null) {
                if (loadAdError != null) {
                    loadAdError.getCode();
                    adLoadError = new AdLoadError();
                }
                clientListener2.onFailed(adLoadError);
                return;
            }
            return;
        }
        if (clientListener != null) {
            if (loadAdError != null) {
                loadAdError.getCode();
                adLoadError = new AdLoadError();
            }
            clientListener.onFailed(adLoadError);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        // XOR-decodes a string with a repeating 8-byte key; the result is not used
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        new String(data, StandardCharsets.UTF_8);
        AdUnit adUnit = this.cacheKey;
        String keyName = this.adManager.getKeyName(adUnit);
        NativeAdListener nativeAdListener = (AdEventListener2) this.adManager.getCallbackById(keyName);
        AdConfig4 adConfig4 = (AdConfig4) this.adManager.getSlot(keyName);
        if (adConfig4 == null) {
            adConfig4 = this.placement;
        }
        if (this.adManager.refreshFlags.get(adUnit) != null && Boolean.FALSE.equals(this.adManager.refreshFlags.get(adUnit))) {
            this.adManager.refreshFlags.remove(adUnit);
            BannerAdManager bannerAdManager = this.adManager;
            bannerAdManager.loadNative(AppContext.module.getAppContext(), adUnit, (String) adConfig4.location);
        }
        this.adManager.getConfig().getClass();
        if (adConfig4.isDirect()) {
            NativeAdListener nativeAdListener2 = this.fallbackListener;
            if (nativeAdListener2 != null) {
                nativeAdListener2.onAdImpression();
                return;
            }
            return;
        }
        if (nativeAdListener != null) {
            nativeAdListener.onAdImpression();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // XOR-decodes a string with a repeating 8-byte key; the result is not used
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        new String(data, StandardCharsets.UTF_8);
        AdUnit adUnit = this.cacheKey;
        String keyName = this.adManager.getKeyName(adUnit);
        if (keyName != null) {
            this.adManager.adViews.remove(keyName);
        }
        ClientListener clientListener = (AdEventListener2) this.adManager.getCallbackById(keyName);
        AdConfig4 adConfig4 = (AdConfig4) this.adManager.getSlot(keyName);
        AdConfig4 adConfig42 = adConfig4 == null ? this.placement : adConfig4;
        if (this.viewRef.get() != null && this.viewRef.get().get() != null && this.viewRef.get().get().getAdListener() == this) {
            // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the view's natural size. A
            // zero result is treated as a failed load.
            this.viewRef.get().get().measure(0, 0);
            int measuredHeight = this.viewRef.get().get().getMeasuredHeight();
            int measuredWidth = this.viewRef.get().get().getMeasuredWidth();
            if (measuredHeight != 0 && measuredWidth != 0) {
                this.adManager.setAd((AdUnit) this.placement.adUnit, this.adUnitId, new AdViewHolder(this.viewRef.get().get()));
                this.adManager.resolveAd((AdUnit) this.placement.adUnit, this.adUnitId);
            } else {
                onAdFailedToLoad(null);
                return;
            }
        }
        // The holder is read back through the registered slot, which may differ from placement.
        // The holder stored above is found only when both resolve to the same unit and key.
        AdViewHolder adViewHolder = (AdViewHolder) this.adManager.getAdInstance((AdUnit) adConfig42.adUnit, keyName);
        if (adViewHolder == null) {
            onAdFailedToLoad(null);
            return;
        }
        View view = adViewHolder.view;
        if (view != null) {
            view.measure(0, 0);
            int measuredHeight2 = adViewHolder.view.getMeasuredHeight();
            int measuredWidth2 = adViewHolder.view.getMeasuredWidth();
            if (measuredHeight2 == 0 || measuredWidth2 == 0) {
                onAdFailedToLoad(null);
                return;
            }
            ((AdUnit) adConfig42.adUnit).setTimestamp(1, System.currentTimeMillis());
            ((AdUnit) adConfig42.adUnit).setLoadState(1);
            this.adManager.putRetryCount((AdUnit) adConfig42.adUnit, keyName, 1);
            adUnit.updateState(1, 1);
            System.currentTimeMillis();
            this.adManager.getConfig().getClass();
            // Both branches set lastIndex to 3. Only a non-direct slot also cancels the task and
            // unregisters the receiver tied to its key.
            if (!adConfig42.isDirect()) {
                this.adManager.lastIndex = 3;
                if (clientListener != null) {
                    clientListener.onLoaded(adViewHolder);
                }
                this.adManager.cancelTask(keyName);
                this.adManager.unregisterReceiver2(keyName);
            } else {
                this.adManager.lastIndex = 3;
                ClientListener clientListener2 = this.fallbackListener;
                if (clientListener2 != null) {
                    clientListener2.onLoaded(adViewHolder);
                }
            }
            // The banner is shown at once when the slot has a container.
            if (adConfig42.getContainer() != null) {
                this.adManager.showCachedAd(adConfig42.getContainer(), adViewHolder);
            }
            // The source label comes from placement, not from the registered slot.
            this.adManager.trackShown(AppContext.module.getAppContext(), adViewHolder, BannerAdManager.resolveSourceLabel(this.placement));
            return;
        }
        onAdFailedToLoad(null);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        // XOR-decodes a string with a repeating 8-byte key; the result is not used
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        new String(data, StandardCharsets.UTF_8);
        this.adManager.getConfig().getClass();
        if (this.placement.isDirect()) {
            NativeAdListener nativeAdListener = this.fallbackListener;
            if (nativeAdListener != null) {
                nativeAdListener.onAdOpened();
                return;
            }
            return;
        }
        NativeAdListener nativeAdListener2 = (AdEventListener2) this.adManager.getCallbackById(this.adManager.getKeyName(this.cacheKey));
        if (nativeAdListener2 != null) {
            nativeAdListener2.onAdOpened();
        }
    }
}
