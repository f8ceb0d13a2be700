package map.mobile.number.caller.id.blocker;

/**
 * The interstitial load request of one unit: the unit, whether it loads through the cache
 * (reload) or uncached, and a flag that stays as given.
 */
public final class ScopedSource extends AdLoadRequest {
    public final AdUnit adKey;
    public final boolean reload;
    public final boolean secondFlag;

    public ScopedSource(AdUnit mode, boolean firstFlag, boolean secondFlag) {
        this.adKey = mode;
        this.reload = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public AdUnit getUnit() {
        return adKey;
    }
}
