package map.mobile.number.caller.id.blocker;

/**
 * The app-open load request of one unit: whether it takes the override unit ids instead of the
 * configured ones, and whether it reloads even when a valid ad is cached.
 */
public final class AdRequestImpl extends AdLoadRequest {
    public final AdUnit unit;
    public final boolean overrideConfig;
    public boolean forceReload;

    public AdRequestImpl(AdUnit unit, boolean overrideConfig, boolean forceReload) {
        this.unit = unit;
        this.overrideConfig = overrideConfig;
        this.forceReload = forceReload;
    }

    @Override
    public AdUnit getUnit() {
        return unit;
    }
}
