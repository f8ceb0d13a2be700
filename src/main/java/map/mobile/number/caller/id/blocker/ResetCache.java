package map.mobile.number.caller.id.blocker;

public final class ResetCache extends CacheHolder {
    /** The tracked ad contexts that are reset after timeout ms. */
    public final java.util.ArrayList<TrackedContext> trackedContexts = new java.util.ArrayList<>();
    public long timeout;

    /**
     * Starts with entries cleared, whatever the superclass constructor put there.
     */
    public ResetCache() {
        super();
        this.trackedContexts.clear();
    }
}
