package map.mobile.number.caller.id.blocker;

/** A one-shot device location request: its result goes to helper's location listener. */
public final class LocationFetcher {
    /** The ContextHelper whose primary is the LocationListener3 told of the location. */
    public Object helper;
}
