package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/**
 * The interstitial slots of the ad configuration and how long a load may take.
 */
public final class InterstitialConfig {
    public final ArrayList<AdSlot> slots = new ArrayList<>();
    public long timeout;
}
