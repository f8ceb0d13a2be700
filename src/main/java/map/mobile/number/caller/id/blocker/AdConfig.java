package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a banner or native ad manager (its mode, the sessions waiting for an ad, and how
 * long a loaded ad stays fresh), and the premium check of the subscription page.
 */
public class AdConfig {
    /** 0 turns the manager's loading off. */
    public int mode;
    public final List sessions = new ArrayList();
    /** How long a loaded ad is shown before it is reloaded (ms); remote config may set it. */
    public long timeout;

    /** The user has an active subscription (state from AdConfig2). */
    public static boolean isPremium() {
        return AdConfig2.isSubscribed();
    }
}
