package map.mobile.number.caller.id.blocker;

/**
 * Owner of a fused location subscription: holds the listener (a ContextHelper) its updates go to.
 */
public final class LocationTracker {
    public Object listener;
}
