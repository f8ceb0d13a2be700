package map.mobile.number.caller.id.blocker;

/**
 * Holds SuspendMarker2.COROUTINE_SUSPENDED in one static field shared by every caller.
 */
public abstract class SuspendMarker {
    public static final SuspendMarker2 suspendedMarker = SuspendMarker2.COROUTINE_SUSPENDED;
}
