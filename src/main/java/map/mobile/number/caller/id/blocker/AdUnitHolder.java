package map.mobile.number.caller.id.blocker;

/** Holds the ad placement whose command queue TaskRunner2 kind 12 adds to. */
public final class AdUnitHolder {
    public final AdUnit adUnit;

    public AdUnitHolder(AdUnit adUnit) {
        this.adUnit = adUnit;
    }
}
