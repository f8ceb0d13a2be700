package map.mobile.number.caller.id.blocker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/** One subscription read from the config JSON: its key, the packages it covers and their signature. */
public final class SubscriptionEntry {
    private static final CopyOnWriteArraySet registry = new CopyOnWriteArraySet();
    public final String key;
    public final List packages;
    public final String signature;

    public SubscriptionEntry(String key, List packages, String signature) {
        this.key = key;
        this.packages = packages;
        this.signature = signature;
    }

    /** The entries parsed so far. */
    public static CopyOnWriteArraySet getRegistry() {
        return registry;
    }
}
