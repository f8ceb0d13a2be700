/*
 * AdSlotLoader whose type decides how the controller is treated when asked to load an ad for the
 * stored entry and tag. Type 0 treats it as a BaseViewManager and skips loading when a resource
 * already exists for that unit and tag. Any other type treats it as a NativeAdLoader and first
 * checks for a cached, fresh instance. Both branches delegate to the AdCallback registered under
 * the unit's key and return null when none is registered.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public final class ChainedHandler implements AdSlotLoader {
    public final int type;
    public final BaseAdController controller;
    public final AdEntry entry;
    public final String tag;

    public ChainedHandler(BaseAdController baseAdController, AdCallback adCallback, AdEntry adEntry, String string2, int n) {
        this.type = n;
        this.controller = baseAdController;
        this.entry = adEntry;
        this.tag = string2;
    }

    @Override
    public final ValueSupplier2 loadAd(ArrayList consumerList) {
        switch (this.type) {
            default: {
                AdEntry adEntry = this.entry;
                AdUnit adKey2 = adEntry.adUnit;
                String string3 = this.tag;
                NativeAdLoader nativeAdLoader = (NativeAdLoader) this.controller;
                AdItem adDetail = (AdItem) nativeAdLoader.getAdInstance(adKey2, string3);
                // bl is true only when an instance exists for this unit and tag and isAdStale
                // reports it as not stale.
                boolean bl = adDetail != null && !nativeAdLoader.isAdStale(adEntry);
                AppContext.instance.getAdConfig();
                AdCallback adCallback = (AdCallback) nativeAdLoader.getCallbackById(nativeAdLoader.getKeyName(adEntry.adUnit));
                ValueSupplier2 valueSupplier2 = null;
                if (adCallback != null) {
                    // Only loadState 4 together with a fresh cached ad skips the load, which
                    // returns null. Otherwise loadState moves to 7 before the callback's loadAd
                    // runs.
                    if (nativeAdLoader.loadState != 4 || !bl) {
                        nativeAdLoader.loadState = 7;
                        valueSupplier2 = adCallback.loadAd(consumerList);
                    }
                    return valueSupplier2;
                }
                return null;
            }
            case 0: 
        }
        AdEntry adEntry = this.entry;
        AdUnit adKey2 = adEntry.adUnit;
        String string2 = this.tag;
        BaseViewManager baseViewManager = (BaseViewManager) this.controller;
        // An existing resource means nothing new is requested.
        if (baseViewManager.getResource(adKey2, string2) != null) {
            return null;
        }
        AdSettings.instance.getComponent().getCache();
        AdCallback adCallback = (AdCallback) baseViewManager.getAdConfig(baseViewManager.getTag2(adEntry.adUnit));
        if (adCallback != null) {
            return adCallback.loadAd(consumerList);
        }
        return null;
    }
}
