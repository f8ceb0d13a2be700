package map.mobile.number.caller.id.blocker;

/**
 * A banner slot of the ad configuration (kind 0 the main banner, 1 the secondary one).
 */
public final class BannerConfig {
    public final int kind;
    public AdUnit adKey;
    public int mode;

    public BannerConfig(int kind) {
        this.kind = kind;
    }
}
