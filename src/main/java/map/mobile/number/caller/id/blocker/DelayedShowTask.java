package map.mobile.number.caller.id.blocker;

/**
 * A banner or native ad show that its manager put off until the ad was loaded long enough; when it
 * runs, the ad shows in the holder's container (kind 0 AdViewManager.showAd, 1
 * BaseViewManager.showNow).
 */
public final class DelayedShowTask implements Runnable {
    public final BaseAdController manager;
    public final WeakViewHolder holder;
    public final String key;
    public final TimedAd ad;
    public final int kind;

    public DelayedShowTask(BaseAdController manager, WeakViewHolder holder, String key, TimedAd ad, int kind) {
        this.manager = manager;
        this.holder = holder;
        this.key = key;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((AdViewManager) manager).showAd(holder, key, ad);
        } else {
            ((BaseViewManager) manager).showNow(holder, key, ad);
        }
    }
}
