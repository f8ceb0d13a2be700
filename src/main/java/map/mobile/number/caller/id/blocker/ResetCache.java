package map.mobile.number.caller.id.blocker;

public final class ResetCache extends CacheHolder {
    /**
     * Starts with entries cleared, whatever the superclass constructor put there.
     */
    public ResetCache() {
        super();
        this.entries.clear();
    }
}
