package map.mobile.number.caller.id.blocker;

/**
 * The interstitial (bidding) slot of the ad configuration: its unit, how many ads one load asks
 * for, and its mode (which ad source serves it: 1 AdMob, 2 the app-open manager).
 */
public final class BidConfig {
    public AdUnit adKey;
    /** The unit shown when no current key is set (InterstitialAdManager.showAdOnActivity). */
    public AdUnit defaultKey;
    public int loadCount = 1;
    public int mode;

    /** The slot has a unit to serve. */
    public boolean isEnabled() {
        return adKey != null;
    }
}
