/*
 * Decides where an ad load request goes for one placement. Kind 0 works with a BannerAdManager2
 * and a Unity BannerView, and any other kind works with a BannerAdManager and a BaseAdView. Each
 * branch first checks whether the view already held for the placement is usable. It then picks a
 * listener: the one registered through the slot config when the holder is not loaded, or the
 * fallback when it is. The manager's index field is set to 7 whenever the request is delegated.
 * When the index is already 3 and the held view is usable, the method returns null instead.
 */
package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;

import com.google.android.gms.ads.BaseAdView;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class BidResponseHandler implements AdSlotLoader {
    public final int kind;
    public final BaseAdController owner;
    public final AdEventListener2 fallback;
    public final AdConfig4 adHolder;
    public final String placementId;

    public BidResponseHandler(BaseAdController baseAdController, AdEventListener2 adEventListener, AdConfig4 adConfig4, String str, int i) {
        this.kind = i;
        this.owner = baseAdController;
        this.adHolder = adConfig4;
        this.placementId = str;
        this.fallback = adEventListener;
    }

    @Override
    public final ValueSupplier2 loadAd(ArrayList arrayList) {
        AdEventListener2 adEventListener2 = this.fallback;
        // Becomes true only when a view exists for the placement, has a size and a non-empty id,
        // and the manager does not report the holder as expired or stale.
        boolean z = false;
        ValueSupplier2 AdSlot = null;
        AdEventListener2 adEventListener;
        switch (this.kind) {
            case 0:
                AdUnit unit = (AdUnit) adHolder.adUnit;
                BannerAdManager2 manager = (BannerAdManager2) owner;
                BannerAdWrapper wrapper = (BannerAdWrapper) manager.getResource(unit, placementId);
                BannerView bannerView = null;
                if (wrapper != null) {
                    bannerView = wrapper.bannerView;
                }
                if (bannerView != null) {
                    if (bannerView.getSize() != null && !TextUtils.isEmpty(bannerView.getPlacementId()) && !manager.isExpired(adHolder)) {
                        z = true;
                    }
                }
                // Calling getClass on the config throws NullPointerException when the manager has
                // none, so a missing config ends the load here.
                manager.getConfig().getClass();
                if (!adHolder.isLoaded()) {
                    // A holder that is not loaded is served by the listener found through the slot
                    // config keyed by the unit's tag.
                    AdConfig4 config = (AdConfig4) manager.getSlot(manager.getTag2((AdUnit) adHolder.adUnit));
                    adEventListener = (AdEventListener2) manager.getAdConfig(manager.ensureViewTag(config));
                    if (adEventListener != null) {
                        // Example: activeIndex 3 with a usable banner breaks out of the switch and
                        // returns null, leaving the index unchanged. activeIndex 5 becomes 7, and
                        // the listener's result is returned.
                        if (manager.activeIndex == 3 && z) {
                            break;
                        }
                        manager.activeIndex = 7;
                        return adEventListener.loadAd(arrayList);
                    }
                } else if (adEventListener2 != null) {
                    if (manager.activeIndex == 3 && z) {
                        break;
                    }
                    manager.activeIndex = 7;
                    return adEventListener2.loadAd(arrayList);
                }
                // Reached when no listener was found for the slot, or the fallback is null.
                return AdSlot;
            default:
                AdUnit adUnit = (AdUnit) adHolder.adUnit;
                BannerAdManager adManager = (BannerAdManager) owner;
                AdViewHolder holder = (AdViewHolder) adManager.getAdInstance(adUnit, placementId);
                BaseAdView baseAdView = null;
                if (holder != null) {
                    baseAdView = holder.view;
                }
                if (baseAdView != null) {
                    if (baseAdView.getAdSize() != null && !TextUtils.isEmpty(baseAdView.getAdUnitId()) && !adManager.isAdStale(adHolder)) {
                        z = true;
                    }
                }
                byte[] bytes = new byte[0];
                byte[] bytes1 = new byte[0];
                StringDecoder.decode(bytes, bytes1);
                adManager.getConfig().getClass();
                if (!adHolder.isLoaded()) {
                    AdConfig4 adConfig = (AdConfig4) adManager.getSlot(adManager.getKeyName((AdUnit) adHolder.adUnit));
                    adEventListener = (AdEventListener2) adManager.getCallbackById(adManager.ensureViewTag(adConfig));
                    // Same rule as the kind 0 branch, with lastIndex in place of activeIndex.
                    if (adEventListener != null && (adManager.lastIndex != 3 || !z)) {
                        adManager.lastIndex = 7;
                        return adEventListener.loadAd(arrayList);
                    }
                } else if (adEventListener2 != null && (adManager.lastIndex != 3 || !z)) {
                    adManager.lastIndex = 7;
                    return adEventListener2.loadAd(arrayList);
                }
                bytes = new byte[0];
                bytes1 = new byte[0];
                StringDecoder.decode(bytes, bytes1);
                return AdSlot;
        }
        return AdSlot;
    }
}
