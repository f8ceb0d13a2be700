package map.mobile.number.caller.id.blocker;

/**
 * A load request of the ad managers: what newLoadRequest builds for a unit and the manager's fetch
 * casts back to its own kind (AdRequestImpl, AdConfig4, AdEntry, WeakViewHolder).
 */
public abstract class AdLoadRequest {
    /** The unit the request loads. */
    public abstract AdUnit getUnit();
}
