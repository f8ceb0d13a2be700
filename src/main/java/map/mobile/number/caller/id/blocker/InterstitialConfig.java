package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * The banner slots of the ad configuration (the sessions of AdConfig) and how long a loaded banner
 * stays fresh.
 */
public final class InterstitialConfig extends AdConfig {
    @SuppressWarnings("unchecked")
    public final List<AdSlot> slots = sessions;
}
