package map.mobile.number.caller.id.blocker;

/**
 * The bidding slot of the ad configuration: its unit, how many ads one load asks for, and its mode.
 */
public final class BidConfig {
    public AdUnit adKey;
    public int loadCount = 1;
    public int mode;
}
