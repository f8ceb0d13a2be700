package map.mobile.number.caller.id.blocker;

public final class ResetCache extends CacheHolder {
    /** The tracked ad contexts whose ads are reset after timeout ms: the sessions of AdConfig. */
    @SuppressWarnings("unchecked")
    public final java.util.List<TrackedContext> trackedContexts = sessions;

    /**
     * Starts with entries cleared, whatever the superclass constructor put there.
     */
    public ResetCache() {
        super();
        this.trackedContexts.clear();
    }
}
