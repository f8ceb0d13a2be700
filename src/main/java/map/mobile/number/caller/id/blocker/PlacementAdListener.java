/*
 * Forwards Google Mobile Ads events for one banner placement to the manager's listener for that
 * slot, found by the request's connection key, and updates the manager's bookkeeping for the slot.
 * On a successful load, the first view holder is stored as the slot's ad, the load time, status
 * and validity are recorded, and the stored ad goes to the callback. On a failed load, a failure
 * status is recorded and an AdLoadError goes to the callback. After either outcome, removeListener
 * is called for the slot.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.nio.charset.StandardCharsets;

public final class PlacementAdListener extends AdListener {
    public final BannerAdManager owner;
    public final NativeAdListener callback;
    public final AdSlot adRequest;
    public final AdViewHolder[] adSlots;

    public PlacementAdListener(BannerAdManager bannerAdManager, NativeAdListener adDataCallback, AdSlot adRequest, AdViewHolder[] adViewDataHolders) {
        super();
        this.owner = bannerAdManager;
        this.callback = adDataCallback;
        this.adRequest = adRequest;
        this.adSlots = adViewDataHolders;
    }

    @Override
    public final void onAdClicked() {
        BannerAdManager bannerAdManager = this.owner;
        bannerAdManager.getClass();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        BaseSession baseSession = this.adRequest;
        // Each forward looks the listener up again, and a null result skips the event.
        if (bannerAdManager.getListener(baseSession.connection) != null) {
            bannerAdManager.getListener(baseSession.connection).onAdClicked();
        }
        // Besides forwarding the click, recordShow is called on the base controller.
        BaseAdController.recordShow();
        AppContext.module.getComponent().getClass();
    }

    @Override
    public final void onAdClosed() {
        BannerAdManager bannerAdManager = this.owner;
        bannerAdManager.getClass();
        // XOR decode against a repeating 8-byte key; the result is not used
        byte[] bArr = {};
        byte[] bArr2 = {};
        int i = 0;
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (i >= 8) {
                i = 0;
            }
            bArr[i2] = (byte) (bArr[i2] ^ bArr2[i]);
            i++;
        }
        new String(bArr, StandardCharsets.UTF_8);
        BaseSession baseSession = this.adRequest;
        if (bannerAdManager.getListener(baseSession.connection) != null) {
            bannerAdManager.getListener(baseSession.connection).onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        BannerAdManager bannerAdManager = this.owner;
        bannerAdManager.getClass();
        byte[] bArr = {};
        byte[] bArr2 = {};
        int i = 0;
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (i >= 8) {
                i = 0;
            }
            bArr[i2] = (byte) (bArr[i2] ^ bArr2[i]);
            i++;
        }
        new String(bArr, StandardCharsets.UTF_8);
        loadAdError.getCode();
        loadAdError.getMessage();
        BaseSession baseSession = this.adRequest;
        // The connection is cast to AdKey2, so a request with another key type fails here with
        // ClassCastException.
        AdKey2 adKey2 = (AdKey2) baseSession.connection;
        // On failure, 2 is written to the retry entry and to status slot 1; a successful load
        // writes 1 to both.
        bannerAdManager.putRetryCount(adKey2, "", 2);
        adKey2.setStatus(1, 2);
        loadAdError.getCode();
        // The callback hears of the failure before the slot listener. It gets a new AdLoadError,
        // while the listener gets the SDK's original LoadAdError.
        this.callback.onFailed(new AdLoadError());
        if (bannerAdManager.getListener(adKey2) != null) {
            bannerAdManager.getListener(adKey2).onAdFailedToLoad(loadAdError);
        }
        // The listener is removed only after forwarding, so the lookup just above still finds it.
        bannerAdManager.removeListener(adKey2);
    }

    @Override
    public final void onAdImpression() {
        BannerAdManager bannerAdManager = this.owner;
        bannerAdManager.getClass();
        byte[] bArr = {};
        byte[] bArr2 = {};
        int i = 0;
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (i >= 8) {
                i = 0;
            }
            bArr[i2] = (byte) (bArr[i2] ^ bArr2[i]);
            i++;
        }
        new String(bArr, StandardCharsets.UTF_8);
        BaseSession baseSession = this.adRequest;
        AdKey2 adKey2 = (AdKey2) baseSession.connection;
        if (bannerAdManager.getListener(adKey2) != null) {
            bannerAdManager.getListener(adKey2).onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded() {
        BannerAdManager bannerAdManager = this.owner;
        bannerAdManager.getClass();
        byte[] bArr = {};
        byte[] bArr2 = {};
        int i = 0;
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (i >= 8) {
                i = 0;
            }
            bArr[i2] = (byte) (bArr[i2] ^ bArr2[i]);
            i++;
        }
        new String(bArr, StandardCharsets.UTF_8);
        BaseSession baseSession = this.adRequest;
        AdKey2 adKey2 = (AdKey2) baseSession.connection;
        AdViewHolder[] adViewDataHolders = this.adSlots;
        // Only the first holder in adSlots is stored; an empty array throws here.
        bannerAdManager.setAd(adKey2, "", adViewDataHolders[0]);
        bannerAdManager.putRetryCount(adKey2, "", 1);
        adKey2.setTimestamp(1, System.currentTimeMillis());
        // The ad for the callback is read back from the manager rather than taken from adSlots, so
        // it is whatever getAdInstance returns and may be null.
        AdViewHolder adData = (AdViewHolder) bannerAdManager.getAdInstance(adKey2, "");
        adKey2.setStatus(1, 1);
        // The load time recorded above and this validity are both written for slot 1 of the key.
        adKey2.setValidity(1, 3000000L);
        bannerAdManager.lastIndex = 3;
        if (adData != null) {
            System.currentTimeMillis();
        }
        this.callback.onLoaded(adData);
        if (bannerAdManager.getListener(adKey2) != null) {
            bannerAdManager.getListener(adKey2).onAdLoaded();
        }
        bannerAdManager.removeListener(adKey2);
    }

    @Override
    public final void onAdOpened() {
        BannerAdManager bannerAdManager = this.owner;
        bannerAdManager.getClass();
        byte[] bArr = {};
        byte[] bArr2 = {};
        int i = 0;
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (i >= 8) {
                i = 0;
            }
            bArr[i2] = (byte) (bArr[i2] ^ bArr2[i]);
            i++;
        }
        new String(bArr, StandardCharsets.UTF_8);
        BaseSession baseSession = this.adRequest;
        if (bannerAdManager.getListener(baseSession.connection) != null) {
            bannerAdManager.getListener(baseSession.connection).onAdOpened();
        }
    }
}
