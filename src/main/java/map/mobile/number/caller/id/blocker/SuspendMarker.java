/*
 * Re-exposes SuspendMarker2.COROUTINE_SUSPENDED under two field names that hold the same object.
 */
package map.mobile.number.caller.id.blocker;

public abstract class SuspendMarker {
    public static final Object suspendedMarker = SuspendMarker2.COROUTINE_SUSPENDED;
    public static final Object COROUTINE_SUSPENDED = suspendedMarker;
}
