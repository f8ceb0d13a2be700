package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/**
 * Type 0 expects a BaseViewManager controller, and any other value a NativeAdLoader.
 */
public final class ChainedHandler implements ChainLink {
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
    public final ValueSupplier2 handle(ArrayList consumerList) {
        switch (this.type) {
            default: {
                AdEntry adEntry = this.entry;
                AdKey2 adKey2 = (AdKey2) adEntry.adKey;
                String string3 = this.tag;
                NativeAdLoader nativeAdLoader = (NativeAdLoader) this.controller;
                AdDetail adDetail = (AdDetail) nativeAdLoader.getAdInstance(adKey2, string3);
                // A cached ad counts as usable only when it is not stale.
                boolean bl = adDetail != null && !nativeAdLoader.isStale(adEntry);
                AppContext.instance.get();
                AdCallback adCallback = (AdCallback) nativeAdLoader.getAdCallback(nativeAdLoader.getTag2((AdKey2) adEntry.adKey));
                ValueSupplier2 valueSupplier2 = null;
                if (adCallback != null) {
                    // A new load starts unless the state is 4 with a usable cached ad. Starting
                    // sets the state to 7; otherwise null is returned.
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
        AdKey2 adKey2 = (AdKey2) adEntry.adKey;
        String string2 = this.tag;
        BaseViewManager baseViewManager = (BaseViewManager) this.controller;
        if (baseViewManager.peekAdInstance(adKey2, string2) != null) {
            throw new ClassCastException();
        }
        AdLoaderContext.instance.get();
        AdCallback adCallback = (AdCallback) baseViewManager.findAdCallback(baseViewManager.getTag2((AdKey2) adEntry.adKey));
        if (adCallback != null) {
            return adCallback.loadAd(consumerList);
        }
        return null;
    }
}
